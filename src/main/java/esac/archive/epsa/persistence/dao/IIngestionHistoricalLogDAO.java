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
	 * A file is named by file name, file type and path; may return several logs.
	 */
	public List findIngestionLogsByFileDetails(String fileName, String fileType, String pathNew);

	/**
	 * Same key as above, but returns only the latest log.
	 */
	public IngestionHistoricalLog findLatestIngestionLogByFileDetails(String fileName, String fileType, String pathNew);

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
	 * Copies IngestionLog contents into the historical log table.
	 */
	public void dumpIngestionLogContentsToIngestionHistoricalLog();

}
