/*
 * Declares the Dataset queries and updates that the service layer calls, on top of the generic
 * operations inherited from IHibernateDAO. They cover lookups by oid, by id and by releases of an
 * id, listings of datasets, files and catalog files, and size updates for one or all datasets.
 * They also retrieve, delete and add mirror proprietary and missing datasets.
 */
package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.Dataset;

import java.util.List;

/**
 * DatasetDAO Interface. Here specific queries called from Service layer should
 * be declared.
 */
public interface IDatasetDAO extends IHibernateDAO {

	public Dataset getEmptyDataset();

	public List<Dataset> retrieveMirrorProprietaryDatasets();
	
	public void deleteMirrorProprietaryDatasets();
	
	public List<Dataset> retrieveMirrorMissingDatasets();
	
	public void addMirrorMissingDatasets();
	
	public Dataset queryDatasetByOid(Integer datasetOid);
	
	public Dataset queryDatasetById(String datasetId);
	
	public List<Dataset> queryDatasetReleasesById(String datasetId);
	
	public List queryAllDatasetCatalogFiles();
	
	public void updateDatasetSizeValues(String datasetId);
	
	public void updateAllDatasetSizeValues();
	
	public List<Dataset> queryAllDatasets();
	
	public List getDatasetFiles(String datasetId);
	
	public List getScienceDataAvailability();
}
