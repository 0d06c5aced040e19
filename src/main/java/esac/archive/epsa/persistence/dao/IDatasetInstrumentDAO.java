/*
 * Extends IHibernateDAO for DatasetInstrument: it returns a link object, and deletes the
 * instrument links of a given Dataset object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.DatasetInstrument;

public interface IDatasetInstrumentDAO extends IHibernateDAO {

    public DatasetInstrument getEmptyDatasetInstrument();

    public void deleteDatasetInstrumentsByDataset(Dataset dataset);

}
