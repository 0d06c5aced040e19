/*
 * Hibernate DAO contract for DataRetrievalLog: it makes blank entities and looks up a single entry
 * by its request id.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.DataRetrievalLog;

public interface IDataRetrievalLogDAO extends IHibernateDAO
{
	public DataRetrievalLog getEmptyDataRetrievalLog(); 
	public DataRetrievalLog queryDataRetrievalLogByReqId( Integer reqid );
}
