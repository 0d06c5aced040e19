/*
 * Reads the ingest queue through the shared Hibernate base class. Each call builds a
 * DetachedCriteria on IngestQueue and passes it, with a row limit where one is given, to a base
 * class runner. Dataset queries join each entry's importLog and that log's dataType to filter on
 * dataset id, release and revision. The pointer variants split entries on whether the log's
 * fileType equals POINTER_FILE. The lookup by import log matches on its importLogOid.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IIngestQueueDAO;
import esac.archive.epsa.persistence.model.ImportLog;
import esac.archive.epsa.persistence.model.IngestQueue;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class IngestQueueDAOImpl extends AbstractHibernateDAOImpl implements
		IIngestQueueDAO {

	private static Log log = LogFactory.getLog(IngestQueueDAOImpl.class);

	/**
	 * The typed return lets this class build its criteria from getPersistentClass() directly.
	 */
	public final Class<IngestQueue> getPersistentClass() {
		return IngestQueue.class;
	}

	@Override
	public final IngestQueue getEmptyIngestQueue() {
		log.debug("Into IngestQueueDAOImpl.getEmptyIngestQueue()");
		return new IngestQueue();
	}

	@Override
	public final List<?> getAll() {
		log.debug("Into IngestQueueDAOImpl.getAll()");
		// No restriction, so every queued entry is returned in one list.
		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(getPersistentClass());
		return executeCriteriaQuery(detachedCriteria);
	}

	@Override
	public final List<?> getFirstElements(int maxResults) {

		log.debug("Into IngestQueueDAOImpl.getFirstElements()");

		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(getPersistentClass());

		// maxResults goes to the base class runner to cap the rows read; no ordering is set here,
		// so which entries come first is left to the database.
		return executeCriteriaQuery(detachedCriteria, maxResults);

	}

	@Override
	public final List<?> getFirstElementsByDataset( String datasetId, Integer release,
			Integer revision, int maxResults) {

		log.debug("Into IngestQueueDAOImpl.getFirstElementsByDataset()");

		// A null dataset id returns null without querying; release and revision are not checked
		// and are matched exactly as given.
		if (datasetId == null) {
			return null;
		}

		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(getPersistentClass());
		// Two joins, from queue entry to import log and from that log to its dataType; the
		// restrictions below use the second alias name.
		detachedCriteria.createAlias("importLog", "importLog");
		detachedCriteria.createAlias("importLog.dataType", "importLogdataType");
		detachedCriteria.add(Restrictions.eq("importLogdataType.datasetId", datasetId));
		detachedCriteria.add(Restrictions.eq("importLogdataType.release", release));
		detachedCriteria.add(Restrictions.eq("importLogdataType.revision", revision));

		return executeCriteriaQuery(detachedCriteria, maxResults);

	}
	
	@Override
	public final List<?> getFirstPointerElementsByDataset(String datasetId,
			Integer release, Integer revision, int maxResults) {
	
		log.debug("Into IngestQueueDAOImpl.getFirstPointerElementsByDataset()");

		if (datasetId == null) {
			return null;
		}

		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(getPersistentClass());
		detachedCriteria.createAlias("importLog", "importLog");
		detachedCriteria.createAlias("importLog.dataType", "importLogdataType");
		// Keeps only entries whose import log has fileType POINTER_FILE; the non-pointer query
		// below uses ne on the same field.
		detachedCriteria.add(Restrictions.eq("importLog.fileType", "POINTER_FILE"));
		detachedCriteria.add(Restrictions.eq("importLogdataType.datasetId", datasetId));
		detachedCriteria.add(Restrictions.eq("importLogdataType.release", release));
		detachedCriteria.add(Restrictions.eq("importLogdataType.revision", revision));

		return executeCriteriaQuery(detachedCriteria, maxResults);
	}
	
	
	@Override
	public final List<?> getFirstNonPointerElementsByDataset(String datasetId,
			Integer release, Integer revision, int maxResults) {

		log.debug("Into IngestQueueDAOImpl.getFirstNonPointerElementsByDataset()");
		
		if (datasetId == null) {
			return null;
		}

		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(getPersistentClass());
		detachedCriteria.createAlias("importLog", "importLog");
		detachedCriteria.createAlias("importLog.dataType", "importLogdataType");
		// Excludes pointer files, the counterpart of the eq test in
		// getFirstPointerElementsByDataset.
		detachedCriteria.add(Restrictions.ne("importLog.fileType", "POINTER_FILE"));
		detachedCriteria.add(Restrictions.eq("importLogdataType.datasetId", datasetId));
		detachedCriteria.add(Restrictions.eq("importLogdataType.release", release));
		detachedCriteria.add(Restrictions.eq("importLogdataType.revision", revision));
		
		return executeCriteriaQuery(detachedCriteria, maxResults);
	}
	
	@Override
	public final Integer getCountOfAll(){
		log.debug("Into IngestQueueDAOImpl.getCountOfAll()");

		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(getPersistentClass());

		// Counts rows for the unrestricted criteria, which gives the queue length.
		return executeCountCriteriaQuery(detachedCriteria);
	}
	
	@Override
	public final IngestQueue findIngestQueueByImportLog(ImportLog il){
		// Unlike the other lookups, a null argument is an error here rather than a null result;
		// the check also guards the getImportLogOid call in the log line.
		if (il == null) {
			throw new IllegalArgumentException(
					"IngestQueueDAOImpl.findIngestQueueByImportLog() -> Input is null");
		}

		log.debug("Into IngestQueueDAOImpl.findIngestQueueByImportLog(" + il.getImportLogOid() + ")");

		DetachedCriteria dc = DetachedCriteria
				.forClass(getPersistentClass());
		dc.createAlias("importLog", "importLog");
		
		// Matches on the log's id alone, so any ImportLog instance carrying the same id finds the
		// same entry.
		dc.add(Restrictions.eq("importLog.importLogOid", il.getImportLogOid()));
	
		List<?> foundEntries = executeCriteriaQuery(dc);

		// No queue entry for this log gives null; if several exist, only the first returned is
		// used.
		if (foundEntries == null || foundEntries.size() == 0) {
			return null;
		}
		
		return (IngestQueue) foundEntries.get(0);
	}
	

}
