/*
 * Extends IHibernateDAO for DataProducer: it returns a DataProducer object, deletes the producers
 * of a given Dataset, and finds one producer by dataset id together with full name.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.DataProducer;
import esac.archive.epsa.persistence.model.Dataset;

public interface IDataProducerDAO extends IHibernateDAO {

    public DataProducer getEmptyDataProducer();

    public void deleteDataProducersByDataset(Dataset dataset);

    public DataProducer queryDataProducerByDatasetIdAndFullName(String datasetId, String fullName);

}
