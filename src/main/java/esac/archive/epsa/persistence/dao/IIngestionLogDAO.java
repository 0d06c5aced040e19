package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.IngestionLog;

import java.util.List;

/**
 * Data access for IngestionLog rows, the current ingestion queue.
 */
public interface IIngestionLogDAO extends IHibernateDAO {

	public IngestionLog getEmptyIngestionLog();

	/**
	 * Returns a count as Integer rather than a list.
	 */
	public Integer queryNumberOfFilesPendingIngestion();

	/**
	 * A file is named by file name, file type and path; may return several logs.
	 */
	public List findIngestionLogsByFileDetails(String fileName, String fileType, String pathNew);

	/**
	 * Same key as above, but returns only the latest log.
	 */
	public IngestionLog findLatestIngestionLogByFileDetails(String fileName, String fileType, String pathNew);

	/**
	 * Adds dataset id, release and revision to file name and file type.
	 */
	public List findIngestionLogsByFileAndDatasetDetails(String fileName, String fileType, String datasetId, Integer release,
			Integer revision);

	/**
	 * Adds product id to the key above.
	 */
	public List findIngestionLogsByFileAndDatasetAndProductIdDetails(String fileName, String fileType, String datasetId,
			String productId, Integer release, Integer revision);

	/**
	 * Clears the ingestion log table.
	 */
	public void emptyIngestionLog();

	/**
	 * Returns the number of IngestionLog rows.
	 */
	public Integer getCountIngestionLog();

}
