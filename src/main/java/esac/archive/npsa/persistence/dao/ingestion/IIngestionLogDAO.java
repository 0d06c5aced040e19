package esac.archive.npsa.persistence.dao.ingestion;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.ingestion.IngestionLog;

import java.util.List;

/**
 * IngestionLog DAO Interface. This interface is responsible for making
 * interactions with the persisted IngestionLog objects.
 */

public interface IIngestionLogDAO extends IHibernateDAO {

    /**
     * Returns an empty IngestionLog object.
     * 
     * @return empty IngestionLog object
     */
    public IngestionLog getEmptyIngestionLog();

    /**
     * Queries the data model for the number of files pending ingestion.
     * 
     * @return Integer with value indicating whether there are files pending ingestion (>0)
     */
    public Integer queryNumberOfFilesPendingIngestion();

    /**
     * Queries for a list of IngestionLog objects corresponding to given file details.
     * 
     * @param iFileName
     *            the filename
     * @param iFileFormatName
     *            the format of the file
     * @param iPathNew
     *            the Ingestion Source path / remote location from which the file was ingested
     * @return List of IngestionLog objects
     */
    public List findIngestionLogsByFileDetails(
        String iFileName,
        String iFileFormatName,
        String iPathNew);

    /**
     * Retrieves most recent IngestionLog object corresponding to given file details.
     * 
     * @param iFileName
     *            the filename
     * @param iFileFormatName
     *            the format of the file
     * @param iPathNew
     *            the Ingestion Source path / remote location from which the file was ingested
     * 
     * @return a single IngestionLog object (the most recent one)
     */
    public IngestionLog findLatestIngestionLogByFileDetails(
        String iFileName,
        String iFileFormatName,
        String iPathNew);

    /**
     * Finds the set of IngestionLog objects on the basis of the details of the file
     * being ingested (but only those IngestionLog objects referencing the same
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
     * @return the list of matching IngestionLog objects
     */
    public List findIngestionLogsByFileAndDatasetDetails(
        String iFileName,
        String iFileFormatName,
        String iDatasetId,
        Integer iRelease,
        Integer iRevision);

    /**
     * Finds the set of IngestionLog objects on the basis of the details of the file
     * being ingested (but only those IngestionLog objects referencing the same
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
     * @return the list of matching IngestionLog objects
     */
    public List findIngestionLogsByFileAndDatasetAndProductIdDetails(
        String iFileName,
        String iFileFormatName,
        String iDatasetId,
        String iProductId,
        Integer iRelease,
        Integer iRevision);

    /**
     * Empties entire contents of the whole Ingestion Log table.
     */
    public void emptyIngestionLog();

    /**
     * Returns the number of rows in the Ingestion Log table.
     * 
     * @return number of rows in Ingestion Log table
     */
    public Integer getCountIngestionLog();
}
