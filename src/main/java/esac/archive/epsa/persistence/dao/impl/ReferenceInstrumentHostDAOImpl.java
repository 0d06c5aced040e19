/*
 * Binds the ReferenceInstrumentHost entity to the shared Hibernate DAO base class and returns
 * blank instances. All other persistence work comes from the inherited operations.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IReferenceInstrumentHostDAO;
import esac.archive.epsa.persistence.model.ReferenceInstrumentHost;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Implementation of IReferenceInstrumentHostDAO for SQL scenarios. 
 */
public class ReferenceInstrumentHostDAOImpl extends AbstractHibernateDAOImpl 
	implements IReferenceInstrumentHostDAO {

	/** For logging purposes. */
	private static Log log = 
		LogFactory.getLog(ReferenceInstrumentHostDAOImpl.class);

	/**
	 * Get the persistent class of this DAO's object.
	 * @return The Class of ReferenceInstrumentHost.
	 */
	public final Class<ReferenceInstrumentHost> getPersistentClass() {
		// Entity class used by the inherited persistence operations.
		return ReferenceInstrumentHost.class;
	}
	
	@Override
	public final ReferenceInstrumentHost getEmptyReferenceInstrumentHost() {
		
		log.debug("Into ReferenceInstrumentHostDAOImpl.getEmptyReferenceInstrumentHost");
		
		// New transient instance, logged at debug level; nothing is persisted here.
		return new ReferenceInstrumentHost();
	}
}
