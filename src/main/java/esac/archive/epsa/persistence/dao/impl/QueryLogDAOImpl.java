/*
 * Gives the shared Hibernate DAO base class the QueryLog entity type, and hands out blank QueryLog
 * instances for callers to fill and save.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IQueryLogDAO;
import esac.archive.epsa.persistence.model.QueryLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Implementation of IQueryLogDAO for SQL scenarios. 
 */ 
public class QueryLogDAOImpl extends AbstractHibernateDAOImpl 
	implements IQueryLogDAO {

	/** For logging purposes. */
	@SuppressWarnings("unused")
	private static Log log = 
		LogFactory.getLog(QueryLogDAOImpl.class);

	/**
	 * Get the persistent class of this DAO's object.
	 * @return The Class of QueryLog.
	 */
	public final Class getPersistentClass() {
		// Returns a raw Class, unlike the generic signatures in the other DAOs.
		return QueryLog.class; 
	}
	
	@Override
	public final QueryLog getEmptyQueryLog() {

		// A blank, unsaved QueryLog; unlike its sibling DAOs, this method logs nothing.
		return new QueryLog();
	}
}
