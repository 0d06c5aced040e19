package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.IngestionHistoricalLog;

import java.util.List;

/**
 * Data access for IngestionHistoricalLog rows, mirroring the IngestionLog DAO queries.
 */
public interface IIngestionHistoricalLogDAO extends IHibernateDAO {

	public IngestionHistoricalLog getEmptyIngestionHistoricalLog();

	/**
	 * A file is named by dataset, path and file name; may return several logs.
	 */
	public List findIngestionLogsByFileDetails(String dataset, String path, String fileName);

	/**
	 * Same key as above, but returns only the latest log.
	 */
	public IngestionHistoricalLog findLatestIngestionLogByFileDetails(String dataset, String path, String fileName);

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
	 * Copies IngestionLog contents into the historical log table.
	 */
	public void dumpIngestionLogContentsToIngestionHistoricalLog();

}
