/*
 * Binds the ReferenceMission entity to the shared Hibernate DAO base class and supplies blank
 * instances. It defines no queries or deletions.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IReferenceMissionDAO;
import esac.archive.epsa.persistence.model.ReferenceMission;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Implementation of IReferenceMissionDAO for SQL scenarios. 
 */
public class ReferenceMissionDAOImpl extends AbstractHibernateDAOImpl 
implements IReferenceMissionDAO {

	/** For logging purposes. */
	private static Log log = 
		LogFactory.getLog(ReferenceMissionDAOImpl.class);

	/**
	 * Get the persistent class of this DAO's object.
	 * @return The Class of ReferenceMission.
	 */
	public final Class<ReferenceMission> getPersistentClass() {
		// Entity class used by the inherited persistence operations.
		return ReferenceMission.class;
	}
	
	@Override
	public final ReferenceMission getEmptyReferenceMission() {
		
		log.debug("Into ReferenceMissionDAOImpl.getEmptyReferenceMission");
		
		// New transient instance; a caller must save it explicitly.
		return new ReferenceMission();
	}
}
