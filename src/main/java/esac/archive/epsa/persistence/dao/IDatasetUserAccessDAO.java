/*
 * Extends IHibernateDAO for DatasetUserAccess: it returns an access object, and deletes the user
 * access entries of a given Dataset object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.DatasetUserAccess;

public interface IDatasetUserAccessDAO extends IHibernateDAO {

    public DatasetUserAccess getEmptyDatasetUserAccess();

    public void deleteDatasetUserAccessByDataset(Dataset dataset);

}
