/*
 * Extends IHibernateDAO for DataRetrievalStatus: it returns a status object, or finds one status
 * by its name string.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.DataRetrievalStatus;

public interface IDataRetrievalStatusDAO extends IHibernateDAO {

    public DataRetrievalStatus getEmptyDataRetrievalStatus();

    public DataRetrievalStatus queryDataRetrievalStatusByName(String name);

}
