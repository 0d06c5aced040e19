/*
 * Binds the ReferenceInstrument entity to the shared Hibernate DAO base class and provides blank
 * instances. No queries or deletions of its own are defined.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IReferenceInstrumentDAO;
import esac.archive.epsa.persistence.model.ReferenceInstrument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Implementation of IReferenceInstrumentDAO for SQL scenarios. 
 */
public class ReferenceInstrumentDAOImpl extends AbstractHibernateDAOImpl 
	implements IReferenceInstrumentDAO {

	/** For logging purposes. */
	private static Log log = 
		LogFactory.getLog(ReferenceInstrumentDAOImpl.class);

	/**
	 * Get the persistent class of this DAO's object.
	 * @return The Class of ReferenceInstrument.
	 */
	public final Class<ReferenceInstrument> getPersistentClass() {
		// Entity class used by the inherited persistence operations.
		return ReferenceInstrument.class;
	}
	
	@Override
	public final ReferenceInstrument getEmptyReferenceInstrument() {
		
		log.debug("Into ReferenceInstrumentDAOImpl.getEmptyReferenceInstrument");
		
		// New transient instance; nothing is saved here.
		return new ReferenceInstrument();
	}
}
