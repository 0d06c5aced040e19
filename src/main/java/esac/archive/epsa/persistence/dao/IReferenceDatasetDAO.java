/*
 * Extends IHibernateDAO for ReferenceDataset: it returns a link object, and deletes the reference
 * links of a given Dataset.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.ReferenceDataset;

public interface IReferenceDatasetDAO extends IHibernateDAO {

    public ReferenceDataset getEmptyReferenceDataset();

    public void deleteReferenceDatasetsByDataset(Dataset dataset);

}
