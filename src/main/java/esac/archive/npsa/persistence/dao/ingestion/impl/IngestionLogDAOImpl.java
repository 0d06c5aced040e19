/*
 * Looks up, counts and deletes IngestionLog records through Hibernate. Queries are built either as
 * example objects passed to the inherited findByExample and findCountByExample, or as
 * DetachedCriteria run by executeCriteriaQuery. Each finder returns null both when a required
 * argument is null and when nothing matches, so callers must test for null rather than for an
 * empty list. Lookups that involve a dataset join the dataType association under the alias
 * "dataType" and filter on its datasetId, release and revision. Calls share no state apart from
 * the static logger.
 */
package esac.archive.npsa.persistence.dao.ingestion.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.ingestion.IIngestionLogDAO;
import esac.archive.npsa.persistence.model.ingestion.FileStatus;
import esac.archive.npsa.persistence.model.ingestion.IngestionLog;
import esac.archive.npsa.persistence.util.ActionStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * <p>
 * This class provides the implementation for the IIngestionLogDAO interface.
 * </p>
 */
public class IngestionLogDAOImpl extends
		AbstractHibernateDAOImpl implements IIngestionLogDAO {
	//Internal logger
	private static Log log = LogFactory.getLog(IngestionLogDAOImpl.class);
	
	/**
	 * Reports IngestionLog as the entity type this DAO works on.
	 */
	public final Class getPersistentClass() {
		return IngestionLog.class;
	}
	
	public final List findIngestionLogsByFileDetails(String fileName, String fileType, String pathNew) {
		log.debug("IngestionLogDAOImpl.findIngestionLogsByFileDetails()");
		if (fileName == null || pathNew == null || fileType == null) {
			return null;
		}
		
		IngestionLog ingestionLog = new IngestionLog();
		ingestionLog.setFileName(fileName);
		ingestionLog.setPathNew(pathNew);
		ingestionLog.setFileType(fileType);
		
		// Only the three fields set above carry search values on this fresh IngestionLog; how its
		// other, unset fields are treated is up to findByExample.
		List entriesFound = findByExample(ingestionLog);
		
		if (entriesFound == null ||
			entriesFound.size() == 0) {
			return null;
		}

		return entriesFound;
	}

	/**
	 * Picks the most recent matching log by sorting on dateImported. If two rows share the newest
	 * dateImported, this query does not fix which of them is returned.
	 */
	public final IngestionLog findLatestIngestionLogByFileDetails(String fileName, String fileType, String pathNew) {
		log.debug("IngestionLogDAOImpl.findLatestIngestionLogByFileDetails()");
		if (fileName == null || pathNew == null || fileType == null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestionLog.class);
		
		criteria.add(Restrictions.eq("fileName", fileName));
		criteria.add(Restrictions.eq("fileType", fileType));
		criteria.add(Restrictions.eq("pathNew", pathNew));
		// With the descending order the newest import sits at index 0, which is the entry taken
		// below.
		criteria.addOrder(Order.desc("dateImported"));
			
		List entriesFound = executeCriteriaQuery(criteria);
		
		if (entriesFound == null ||
				entriesFound.size() == 0) {
				return null;
		}
		
		Object firstEntry = entriesFound.get(0);
		
		return (IngestionLog) firstEntry;
	}
	
	public final List findIngestionLogsByFileAndDatasetDetails(String fileName, String fileType, String datasetId, Integer release, Integer revision) {
		log.debug("IngestionLogDAOImpl.findIngestionLogsByFileAndDatasetDetails()");
		// All five arguments are required here, and any null one returns null without running a
		// query.
		if (fileName == null || 
			datasetId == null || 
			fileType == null ||
			release == null ||
			revision == null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestionLog.class);
		// The join to dataType lets the dotted "dataType.*" restrictions below address properties
		// of the associated record.
		criteria.createAlias("dataType", "dataType");
		criteria.add(Restrictions.eq("fileName", fileName));
		criteria.add(Restrictions.eq("fileType", fileType));
		criteria.add(Restrictions.eq("dataType.datasetId", datasetId));
		criteria.add(Restrictions.eq("dataType.release", release));
		criteria.add(Restrictions.eq("dataType.revision", revision));
			
		List entriesFound = executeCriteriaQuery(criteria);
		
		if (entriesFound == null ||
				entriesFound.size() == 0) {
				return null;
		}

		return entriesFound;
	}
	
	
	public final List findIngestionLogsByFileAndDatasetAndProductIdDetails(String fileName, String fileType, String datasetId, String productId, Integer release, Integer revision) {
		log.debug("IngestionLogDAOImpl.findIngestionLogsByFileAndDatasetAndProductIdDetails()");
		// Only fileName, fileType and datasetId are required. When productId, release or revision
		// is null, that restriction is left out instead of matching null. For example, release 3
		// with a null revision matches every revision of release 3.
		if (fileName == null || datasetId == null || fileType == null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestionLog.class);
		criteria.createAlias("dataType", "dataType");
		criteria.add(Restrictions.eq("fileName", fileName));
		criteria.add(Restrictions.eq("fileType", fileType));
		
		if(productId != null){
			criteria.add(Restrictions.eq("productId", productId));
		}
		
		criteria.add(Restrictions.eq("dataType.datasetId", datasetId));
		
		if(release != null){
			criteria.add(Restrictions.eq("dataType.release", release));
		}
		
		if(revision != null){
			criteria.add(Restrictions.eq("dataType.revision", revision));
		}
			
		List entriesFound = executeCriteriaQuery(criteria);
		
		if (entriesFound == null ||
				entriesFound.size() == 0) {
				return null;
		}

		return entriesFound;
	}

	public final IngestionLog getEmptyIngestionLog() {
		return new IngestionLog();
	}

	/**
	 * Counts entries whose fileStatus has status PENDING_INGEST, through an example with a nested
	 * FileStatus example.
	 */
	public final Integer queryNumberOfFilesPendingIngestion(){
		FileStatus pendingIngestionStatus = new FileStatus();
		pendingIngestionStatus.setStatus(ActionStatus.PENDING_INGEST);
		IngestionLog exampleIngestionLog = new IngestionLog();
		exampleIngestionLog.setFileStatus(pendingIngestionStatus);	
		return this.findCountByExample(exampleIngestionLog);
	}

	/**
	 * Loads every IngestionLog into memory and then deletes the entries one at a time through
	 * delete. A null or empty result deletes nothing.
	 */
	public void emptyIngestionLog(){
		DetachedCriteria criteriaQuery = DetachedCriteria.forClass(
				IngestionLog.class);
		List entriesFound = executeCriteriaQuery(criteriaQuery);
		if((entriesFound != null)&&(entriesFound.size() > 0)){
			IngestionLog ingLog = null;
			for(int idx = 0; idx < entriesFound.size(); idx++){
				ingLog = (IngestionLog)entriesFound.get(idx);
				delete(ingLog);
			}
		}
	}
	
	public Integer getCountIngestionLog(){
		DetachedCriteria criteriaQuery = DetachedCriteria.forClass(
				IngestionLog.class);
		// A criteria with no restrictions, so the count covers every IngestionLog row.
		return executeCountCriteriaQuery(criteriaQuery);
	}
}
