/*
 * Queries, counts and clears the IngestionLog table through the inherited Hibernate DAO helpers.
 * Finders match on file name, type and new path, optionally narrowed by dataset, release, revision
 * and product id via a join on dataType. They return null rather than an empty list when a
 * required argument is null or nothing matches. emptyIngestionLog deletes rows one at a time, so
 * copying them into the historical log has to happen before it if the entries are to be kept.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.aux.ActionStatus;
import esac.archive.epsa.persistence.dao.IIngestionLogDAO;
import esac.archive.epsa.persistence.model.FileStatus;
import esac.archive.epsa.persistence.model.IngestionLog;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class IngestionLogDAOImpl extends AbstractHibernateDAOImpl implements
		IIngestionLogDAO {
	private static Log log = LogFactory.getLog(IngestionLogDAOImpl.class);

	public final Class getPersistentClass() {
		return IngestionLog.class;
	}

	/**
	 * Query by example with only fileName, pathNew and fileType set on the probe; all three must
	 * be non-null.
	 */
	public final List findIngestionLogsByFileDetails(String fileName, String fileType, String pathNew) {
		log.debug("Into IngestionLogDAOImpl.findIngestionLogsByFileDetails()");
		if (fileName == null || pathNew == null || fileType == null) {
			return null;
		}
		IngestionLog ingestionLog = new IngestionLog();
		ingestionLog.setFileName(fileName);
		ingestionLog.setPathNew(pathNew);
		ingestionLog.setFileType(fileType);
		List entriesFound = findByExample(ingestionLog);
		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		}
		return entriesFound;
	}
	
	/**
	 * Sorted by dateImported descending, so the first entry is the most recently imported one. The
	 * historical DAO sorts by dateIngested instead.
	 */
	public final IngestionLog findLatestIngestionLogByFileDetails(String fileName, String fileType, String pathNew) {
		log.debug("Into IngestionLogDAOImpl.findLatestIngestionLogByFileDetails()");
		if (fileName == null || pathNew == null || fileType==null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestionLog.class);
        criteria.add( Restrictions.eq("fileName", fileName) );
        criteria.add( Restrictions.eq("fileType", fileType) );
        criteria.add( Restrictions.eq("pathNew", pathNew) );
        criteria.addOrder( Order.desc("dateImported"));
		
		List entriesFound = executeCriteriaQuery(criteria);
		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		}
		
		Object firstEntry = entriesFound.get(0);
		return (IngestionLog) firstEntry;
	}
	
	/**
	 * Every argument is required. The dataType alias lets datasetId, release and revision be
	 * compared on the related record.
	 */
	public final List findIngestionLogsByFileAndDatasetDetails(
			String fileName, String fileType,
			String datasetId, Integer release, Integer revision)
	{
		log.debug("Into IngestionLogDAOImpl.findIngestionLogsByFileAndDatasetDetails()");
		if (fileName == null || datasetId == null || fileType == null || release==null || revision==null) {
			return null;
		}				
		
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestionLog.class);
		criteria.createAlias("dataType", "dataType");
        criteria.add( Restrictions.eq("fileName", fileName) );
        criteria.add( Restrictions.eq("fileType", fileType) );
        criteria.add( Restrictions.eq("dataType.datasetId", datasetId) );
        criteria.add( Restrictions.eq("dataType.release", release) );
        criteria.add( Restrictions.eq("dataType.revision", revision) );
		
		List entriesFound = executeCriteriaQuery(criteria);
		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		}		
		return entriesFound;
	}
	
	/**
	 * productId, release and revision are optional filters, each added only when non-null, so
	 * passing fewer of them widens the match. For instance, a null productId returns rows for any
	 * product of that file in the dataset.
	 */
	public final List findIngestionLogsByFileAndDatasetAndProductIdDetails(
			String fileName, String fileType,
			String datasetId, String productId,
			Integer release, Integer revision)
	{
		log.debug("Into IngestionLogDAOImpl.findIngestionLogsByFileAndDatasetAndProductIdDetails()");
		if (fileName == null || datasetId == null || fileType == null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestionLog.class);
		criteria.createAlias("dataType", "dataType");
		criteria.add( Restrictions.eq("fileName", fileName) );
		criteria.add( Restrictions.eq("fileType", fileType) );
		if (productId != null) {
			criteria.add( Restrictions.eq("productId", productId) );
		}
		criteria.add( Restrictions.eq("dataType.datasetId", datasetId) );
		if (release != null) {
			criteria.add( Restrictions.eq("dataType.release", release) );
		}
		if (revision != null) {
			criteria.add( Restrictions.eq("dataType.revision", revision) );
		}
		
		List entriesFound = executeCriteriaQuery(criteria);
		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		}		
		return entriesFound;
	}

	public final IngestionLog getEmptyIngestionLog() {
		return new IngestionLog();
	}

	/**
	 * Counts IngestionLog rows whose fileStatus has status PENDING_INGEST, through the inherited
	 * findCountByExample, which honours the nested FileStatus example.
	 */
	public final Integer queryNumberOfFilesPendingIngestion() {
		FileStatus pendingIngestionStatus = new FileStatus();
		pendingIngestionStatus.setStatus(ActionStatus.PENDING_INGEST);
		IngestionLog exampleIngestionLog = new IngestionLog();
		exampleIngestionLog.setFileStatus(pendingIngestionStatus);
		return findCountByExample(exampleIngestionLog);
	}
	/**
	 * Deletes every entry of the ingestion log.
	 */
	public void emptyIngestionLog(){
		
		// Loads all rows, then deletes each through the inherited delete, one call per row. An
		// empty table does nothing.
		DetachedCriteria criteriaQuery = DetachedCriteria.forClass(IngestionLog.class);
		List entriesFound = executeCriteriaQuery( criteriaQuery );
				
		if (entriesFound!=null && entriesFound.size()>0){
			for (int idx=0; idx<entriesFound.size(); idx++){
				IngestionLog ingLog = (IngestionLog) entriesFound.get(idx);
				delete(ingLog);
			}
		}

	}
	/**
	 * Counts the entries of the ingestion log.
	 */
	public Integer getCountIngestionLog(){
		// An unrestricted criteria, so the count covers every row.
		DetachedCriteria criteriaQuery = DetachedCriteria.forClass(IngestionLog.class);
		return executeCountCriteriaQuery(criteriaQuery);
	}
	
}
