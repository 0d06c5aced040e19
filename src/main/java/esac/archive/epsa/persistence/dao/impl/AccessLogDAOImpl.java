package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IAccessLogDAO;
import esac.archive.epsa.persistence.model.AccessLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Hibernate DAO for AccessLog records. Persistence operations come from AbstractHibernateDAOImpl,
 * which is driven by the class returned from getPersistentClass.
 */
public class AccessLogDAOImpl extends AbstractHibernateDAOImpl implements IAccessLogDAO {
	private static Log log=LogFactory.getLog(AccessLogDAOImpl.class);
	
	/**
	 * The base DAO uses this class to build its criteria and example queries, so it must stay
	 * AccessLog.
	 */
	public final Class getPersistentClass() {
		return AccessLog.class;
	}
	
	/**
	 * Retrieves an {@link esac.archive.epsa.persistence.model.AccessLog} object with empty (null) properties, indicating it's a new model to be filled up.
	 * @return	AccessLog object of the model with null properties.
	 */
	@Override
	public final AccessLog getEmptyAccessLog() {
		return new AccessLog();
	}
	
}
