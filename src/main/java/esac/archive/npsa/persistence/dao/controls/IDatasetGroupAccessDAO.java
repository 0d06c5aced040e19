/*
 * Hibernate DAO contract for DatasetGroupAccess: it makes blank entities and removes every group
 * access entry tied to a given Dataset.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.DatasetGroupAccess;
import esac.archive.npsa.persistence.model.npsa.Dataset;

public interface IDatasetGroupAccessDAO extends IHibernateDAO
{
	public DatasetGroupAccess getEmptyDatasetGroupAccess();
	public void deleteDatasetGroupAccessByDataset(Dataset dataset);
}
