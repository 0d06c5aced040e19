/*
 * Declares the DatasetPublication operations the service layer uses beyond IHibernateDAO's generic
 * ones. These create an empty instance, delete links by dataset or by publication, and look one up
 * by dataset id.
 */
package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.DatasetPublication;
import esac.archive.npsa.persistence.model.npsa.Publication;

/**
 * DatasetPublicationDAO Interface. Here specific queries called from Service
 * layer should be declared.
 */
public interface IDatasetPublicationDAO extends IHibernateDAO {

	public DatasetPublication getEmptyDatasetPublication();

	public void deleteDatasetPublicationByDataset(Dataset dataset);
	
	public void deleteDatasetPublicationsByPublication(Publication publication);
	
	public DatasetPublication queryDatasetPublicationByDatasetId(
			String datasetId);
}
