/*
 * Extends IHibernateDAO for DataRetrievalLog: it returns a log object, or finds one log by its
 * boxed Integer request id.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.DataRetrievalLog;

public interface IDataRetrievalLogDAO extends IHibernateDAO {

    public DataRetrievalLog getEmptyDataRetrievalLog();

    public DataRetrievalLog queryDataRetrievalLogByReqId(Integer reqId);

}
