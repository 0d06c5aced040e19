/*
 * Declares lookups for import log records: a blank unsaved record, a count of files pending
 * import, and searches by file name, type and path or by dataset, release and revision. Most
 * return a list; one returns the single latest record.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.ImportLog;

import java.util.List;

public interface IImportLogDAO extends IHibernateDAO{
	
	public ImportLog getEmptyImportLog();	
	public Integer queryNumberOfFilesPendingImport();
	public List findImportLogsByFileDetails(String fileName, String fileType, String pathNew);
	public ImportLog findLatestImportLogByFileDetails(String fileName, String fileType, String pathNew);
	public List findImportLogsByFileAndDatasetDetails(String fileName, String fileType, String datasetId, Integer release, Integer revision);
	public List findImportLogsByFileAndDatasetAndProductIdDetails(String fileName, String fileType, String datasetId, String productId, Integer release, Integer revision);
	
}
