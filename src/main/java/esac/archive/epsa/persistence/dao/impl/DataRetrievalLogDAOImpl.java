/*
 * Gives access to stored DataRetrievalLog records: it creates blank instances and looks one up by
 * request id through the inherited query-by-example support, with getPersistentClass naming the
 * mapped type.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.epsa.persistence.model.DataRetrievalLog;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataRetrievalLogDAOImpl extends AbstractHibernateDAOImpl implements
		IDataRetrievalLogDAO {
	
	private static Log log = LogFactory.getLog(DataRetrievalLogDAOImpl.class);
	
	public final Class getPersistentClass() {
		return DataRetrievalLog.class;
	}

	@Override
	public final DataRetrievalLog getEmptyDataRetrievalLog() {
		return new DataRetrievalLog();
	}
	
	/**
	 * Returns null for a null reqid or when nothing matches; if several rows share the reqid it
	 * logs a warning and returns the first one.
	 */
	@Override
	public final DataRetrievalLog queryDataRetrievalLogByReqId( Integer reqid ) {
		log.debug("Into DataRetrievalStatusDAOImpl.queryDataRetrievalStatusByReqId("+reqid+")");
		
		if (reqid == null) return null;
		
		// Only reqid is set on this probe object, and it is the value the lookup searches by.
		DataRetrievalLog exampleDataRetrievalLog = new DataRetrievalLog();
		exampleDataRetrievalLog.setReqid(reqid);
		
		List logList = findByExample(exampleDataRetrievalLog);
		
		if (logList == null || logList.size() == 0) {
			return null;
		} else {
			if (logList.size() > 1) {
				log.warn("More than 1 result found for queryDataRetrievalLogByReqId("+reqid+")");
			}
			return (DataRetrievalLog)logList.get(0);
		}
		
	}

}
