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
	 * A file is named by dataset, path and file name; may return several logs.
	 */
	public List findIngestionLogsByFileDetails(String dataset, String path, String fileName);

	/**
	 * Same key as above, but returns only the latest log.
	 */
	public IngestionLog findLatestIngestionLogByFileDetails(String dataset, String path, String fileName);

	/**
	 * Adds release and revision to the file key.
	 */
	public List findIngestionLogsByFileAndDatasetDetails(String dataset, String path, String fileName, Integer release,
			Integer revision);

	/**
	 * Adds product id to the file, release and revision key.
	 */
	public List findIngestionLogsByFileAndDatasetAndProductIdDetails(String dataset, String productId, String path,
			String fileName, Integer release, Integer revision);

	/**
	 * Clears the ingestion log table.
	 */
	public void emptyIngestionLog();

	/**
	 * Returns the number of IngestionLog rows.
	 */
	public Integer getCountIngestionLog();

}
