/*
 * Hibernate DAO for AccessLog entities: it names the entity class and hands out blank AccessLog
 * objects, and it leaves all storage and querying to the inherited generic operations.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IAccessLogDAO;
import esac.archive.npsa.persistence.model.controls.AccessLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of specific methods for AccessLog
 */
public class AccessLogDAOImpl extends AbstractHibernateDAOImpl 
		implements IAccessLogDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(AccessLogDAOImpl.class);
    
	public final Class getPersistentClass()
	{
		return AccessLog.class;
	}

	public final AccessLog getEmptyAccessLog()
	{
		// A new unsaved instance is made on every call, so callers fill it in and store it
		// themselves.
		return new AccessLog();
	}
}
