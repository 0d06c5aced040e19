/*
 * Hibernate DAO for DataRetrievalLog entries. Apart from a blank-entity factory, it finds one log
 * by request id with a query-by-example whose example has only reqid set. It returns the first
 * match, or null when nothing matches.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IDataRetrievalLogDAO;
import esac.archive.npsa.persistence.model.controls.DataRetrievalLog;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataRetrievalLogDAOImpl extends AbstractHibernateDAOImpl 
		implements IDataRetrievalLogDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(DataRetrievalLogDAOImpl.class);

	public final Class getPersistentClass()
	{
		return DataRetrievalLog.class;
	}

	public final DataRetrievalLog getEmptyDataRetrievalLog()
	{
		return new DataRetrievalLog();
	}

	public final DataRetrievalLog queryDataRetrievalLogByReqId( Integer reqid )
	{
		log.debug( "DataRetrievalStatusDAOImpl.queryDataRetrievalStatusByReqId(" + reqid + ")" );

		// A null id returns null at once, before any example is built or any query runs.
		if( reqid == null )
		{
			return null;
		}
		/* DAO query */
		DataRetrievalLog exampleDataRetrievalLog = new DataRetrievalLog();	
		exampleDataRetrievalLog.setReqid( reqid );

		List logList = findByExample( exampleDataRetrievalLog );
		// A null or empty result list gives null, so callers must check the return value.
		if( logList == null || logList.size() == 0 )
		{
			return null;
		}

		// Duplicates are tolerated: with two matches a warning is logged and element 0 is still
		// returned.
		if( logList.size() > 1 )
		{
			log.warn( "DataRetrievalStatusDAOImpl: More than 1 result found for queryDataRetrievalLogByReqId(" + reqid + ")" );
		}

		/* Result */
		return (DataRetrievalLog) logList.get(0);
	}

}
