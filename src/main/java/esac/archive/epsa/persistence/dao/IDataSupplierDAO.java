/*
 * Extends IHibernateDAO for DataSupplier: it returns a DataSupplier object, deletes the suppliers
 * of a given Dataset, and finds one supplier by dataset id together with full name.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.DataSupplier;
import esac.archive.epsa.persistence.model.Dataset;

public interface IDataSupplierDAO extends IHibernateDAO {

    public DataSupplier getEmptyDataSupplier();

    public void deleteDataSuppliersByDataset(Dataset dataset);

    public DataSupplier queryDataSupplierByDatasetIdAndFullName(String datasetId, String fullName);

}
