/*
 * Extends IHibernateDAO with Dataset lookups by integer oid or by string id. It also declares
 * mirror operations that retrieve, delete and add, size and maximum-release updates, and listings
 * of names, missions, files and availability. Several methods return a raw List, so callers must
 * cast each element themselves.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Dataset;

import java.util.List;

public interface IDatasetDAO extends IHibernateDAO {

    public Dataset getEmptyDataset();

    /**
     * Unlike most list methods here, this one returns a List typed as Dataset;
     * deleteMirrorProprietaryDatasets takes no arguments.
     */
    public List<Dataset> retrieveMirrorProprietaryDatasets();

    public void deleteMirrorProprietaryDatasets();

    /**
     * Retrieve and add are declared as a pair, just as retrieve and delete are above; the add
     * method takes no arguments.
     */
    public List<Dataset> retrieveMirrorMissingDatasets();

    public void addMirrorMissingDatasets();

    public Dataset queryDatasetByOid(Integer oid);

    public Dataset queryDatasetById(String id);

    public List queryAllDatasetCatalogFiles();

    /**
     * Per-dataset form of updateAllDatasetSizeValues below, chosen by the string dataset id.
     */
    public void updateDatasetSizeValues(String datasetId);

    public void updateAllDatasetSizeValues();
    
    /**
     * Sets the maximum release of the dataset named by the string id to the boxed Integer release
     * given.
     */
    public void updateDatasetMaximumRelease(String datasetId, Integer release);

	public List<Dataset> queryAllDatasets();
	
	public List queryAllDatasetNames();
	
	public String queryDatasetMission(String dataset);
	
	/**
	 * Takes the ingestion date as a String, as getLatestDatasetsIngested does, and returns an
	 * untyped list.
	 */
	public List getLatestReleasesFiles(String latestIngestionDate);
	public List getDatasetFiles(String dataset);
	
	/**
	 * Takes a yyyyMMdd date and returns an untyped list of dataset ids.
	 */
	public List getLatestDatasetsIngested(String latestIngestionDate);
	public List getScienceDataAvailability();
}
