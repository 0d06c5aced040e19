/*
 * Hibernate DAO contract for DatasetUserAccess: it makes blank entities and removes every user
 * access entry tied to a given Dataset.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.DatasetUserAccess;
import esac.archive.npsa.persistence.model.npsa.Dataset;

public interface IDatasetUserAccessDAO extends IHibernateDAO
{
	public DatasetUserAccess getEmptyDatasetUserAccess();
	public void deleteDatasetUserAccessByDataset(Dataset dataset);
}
