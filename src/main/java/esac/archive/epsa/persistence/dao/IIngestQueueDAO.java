/*
 * Declares access to the ingest queue. It lists all entries or the first ones up to a limit,
 * optionally narrowed by dataset, release and revision and split on pointer files. It also counts
 * all entries and finds the entry tied to one import log.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.ImportLog;
import esac.archive.epsa.persistence.model.IngestQueue;

import java.util.List;

public interface IIngestQueueDAO extends IHibernateDAO{
	
	public IngestQueue getEmptyIngestQueue();
	public List getAll();
	public List getFirstElements(int maxResults);
	public List<?> getFirstElementsByDataset(String datasetId, Integer release, Integer revision, int maxResults);
	public List<?> getFirstPointerElementsByDataset(String datasetId, Integer release, Integer revision, int maxResults);
	public List<?> getFirstNonPointerElementsByDataset(String datasetId, Integer release, Integer revision, int maxResults);
	public Integer getCountOfAll();
	public IngestQueue findIngestQueueByImportLog(ImportLog il);
	
}
