/*
 * Extends IHibernateDAO for DatasetGroupAccess: it returns an access object, and deletes every
 * group access entry tied to a given Dataset object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.DatasetGroupAccess;

public interface IDatasetGroupAccessDAO extends IHibernateDAO {

    public DatasetGroupAccess getEmptyDatasetGroupAccess();

    public void deleteDatasetGroupAccessByDataset(Dataset dataset);

}
