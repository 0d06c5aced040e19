package esac.archive.npsa.persistence.dao.ingestion;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.ingestion.IngestionHistoricalLog;

import java.util.List;

/**
 * IngestionHistoricalLog DAO Interface.
 * This interface is responsible for making interactions with the persisted IngestionHistoricalLog objects.
 */

public interface IIngestionHistoricalLogDAO extends IHibernateDAO {

	/**
	 * Returns an empty IngestionHistoricalLog object.
	 * 
	 * @return empty IngestionHistoricalLog object
	 */
	public IngestionHistoricalLog getEmptyIngestionHistoricalLog();

	/**
	 * Queries the data model for the set of IngestionHistoricalLog objects on the basis
	 * of the details of the file being ingested.
	 * 
	 * @param iFileName
	 *            the filename
	 * @param iFileFormatName
	 *            the format of the file
	 * @param iPathNew
	 *            the Ingestion Source path / remote location from which the file was ingested
	 * @return List of IngestionHistoricalLog objects
	 */
	public List findIngestionLogsByFileDetails(String iFileName,
		String iFileFormatName, String iPathNew);

	/**
	 * Retrieves most recent IngestionHistoricalLog object corresponding to given file details.
	 * 
	 * @param iFileName
	 *            the filename
	 * @param iFileFormatName
	 *            the format of the file
	 * @param iPathNew
	 *            the Ingestion Source path / remote location from which the file was ingested
	 * 
	 * @return a single IngestionHistoricalLog object (the most recent one)
	 */
	public IngestionHistoricalLog findLatestIngestionLogByFileDetails(
		String iFileName, String iFileFormatName, String iPathNew);

	/**
	 * Finds the set of IngestionHistoricalLog objects on the basis of the details of the file
	 * being ingested (but only those IngestionHistoricalLog objects referencing the same
	 * DataType).
	 * 
	 * @param iFileName
	 *            the name of the file
	 * @param iFileFormatName
	 *            the format of the file
	 * @param iDatasetId
	 *            the ID of the dataset
	 * @param iRelease
	 *            the release of the product / data set
	 * @param iRevision
	 *            the revision of the product / data set
	 * 
	 * @return the list of matching IngestionHistoricalLog objects
	 */
	public List findIngestionLogsByFileAndDatasetDetails(String iFileName,
		String iFileFormatName, String iDatasetId, Integer iRelease,
		Integer iRevision);

	/**
	 * Finds the set of IngestionHistoricalLog objects on the basis of the details of the file
	 * being ingested (but only those IngestionHistoricalLog objects referencing the same
	 * DataType).
	 * 
	 * @param iFileName
	 *            the name of the file
	 * @param iFileFormatName
	 *            the format of the file
	 * @param iDatasetId
	 *            the ID of the dataset
	 * @param iProductId
	 *            the ID of the product within the dataset
	 * @param iRelease
	 *            the release of the product / data set
	 * @param iRevision
	 *            the revision of the product / data set
	 * 
	 * @return the list of matching IngestionHistoricalLog objects
	 */
	public List findIngestionLogsByFileAndDatasetAndProductIdDetails(
		String iFileName, String iFileFormatName, String iDatasetId,
		String iProductId, Integer iRelease, Integer iRevision);

	/**
	 * Dumps the contents of the Ingestion Log table 
	 * into the Ingestion Log Historical table.
	 */
	public void dumpIngestionLogContentsToIngestionHistoricalLog();
}
