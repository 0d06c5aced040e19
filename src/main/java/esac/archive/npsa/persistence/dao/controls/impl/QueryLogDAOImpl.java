/*
 * Hibernate DAO for QueryLog entities; it only names the entity class and creates blank QueryLog
 * objects, and everything else comes from the inherited operations.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IQueryLogDAO;
import esac.archive.npsa.persistence.model.controls.QueryLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueryLogDAOImpl extends AbstractHibernateDAOImpl 
		implements IQueryLogDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(QueryLogDAOImpl.class);

	public final Class getPersistentClass()
	{
		return QueryLog.class;
	}

	public final QueryLog getEmptyQueryLog()
	{
		// Returns a new, unsaved QueryLog each call.
		return new QueryLog();
	}

}
