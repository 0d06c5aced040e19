/*
 * Queries and fills the IngestionHistoricalLog table through the inherited Hibernate DAO helpers.
 * Rows arrive by copying every current IngestionLog entry, field by field, into new historical
 * entries. Lookups then find them by file name, type and new path, optionally narrowed by dataset,
 * release, revision and product id through a join on dataType. Every finder returns null, not an
 * empty list, when a required argument is null or nothing matches, so callers must null-check.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IIngestionHistoricalLogDAO;
import esac.archive.epsa.persistence.model.IngestionHistoricalLog;
import esac.archive.epsa.persistence.model.IngestionLog;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class IngestionHistoricalLogDAOImpl extends AbstractHibernateDAOImpl implements
		IIngestionHistoricalLogDAO {
	private static Log log = LogFactory.getLog(IngestionHistoricalLogDAOImpl.class);

	public final Class getPersistentClass() {
		return IngestionHistoricalLog.class;
	}
	
	public final IngestionHistoricalLog getEmptyIngestionHistoricalLog() {
		return new IngestionHistoricalLog();
	}
	
	/** Create a copy of the elements in IngestionLog into IngestionHistoricalLog */		
	public void dumpIngestionLogContentsToIngestionHistoricalLog(){
			
		// A criteria with no restrictions selects every IngestionLog row. The source rows are left
		// in place, so calling this twice inserts a second copy of each one.
		DetachedCriteria criteriaQueryIngLog = DetachedCriteria.forClass(IngestionLog.class);
		
		List entriesFound = executeCriteriaQuery(criteriaQueryIngLog);
				
		if (entriesFound!=null && entriesFound.size()>0){
			for (int ent=0; ent<entriesFound.size(); ent++){
				IngestionLog ingLog = (IngestionLog) entriesFound.get(ent);
				// Eleven fields are copied one by one, so a field added to IngestionLog will not
				// reach the historical log unless it is also set here. No identifier is copied.
				IngestionHistoricalLog ingHistLog = new IngestionHistoricalLog();
				ingHistLog.setDataType( ingLog.getDataType() );
				ingHistLog.setDateImported( ingLog.getDateImported() );
				ingHistLog.setDateIngested( ingLog.getDateIngested() );
				ingHistLog.setFileFormat( ingLog.getFileFormat() );
				ingHistLog.setFileName( ingLog.getFileName() );
				ingHistLog.setFileSize( ingLog.getFileSize() );
				ingHistLog.setFileStatus( ingLog.getFileStatus() );
				ingHistLog.setFileType( ingLog.getFileType() );
				ingHistLog.setPathNew( ingLog.getPathNew() );
				ingHistLog.setPathOld( ingLog.getPathOld() );
				ingHistLog.setProductId( ingLog.getProductId() );
				
				//save
				insert(ingHistLog);
			}
		}				
	}

	/**
	 * Query by example with only fileName, pathNew and fileType set on the probe; all three must
	 * be non-null.
	 */
	public final List findIngestionLogsByFileDetails(String fileName, String fileType, String pathNew) {
		log.debug("Into IngestionHistoricalLogDAOImpl.findIngestionLogsByFileDetails()");
		if (fileName == null || pathNew == null || fileType == null) {
			return null;
		}
		IngestionHistoricalLog ingestionLog = new IngestionHistoricalLog();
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
	 * The same three fields become equality restrictions, sorted newest dateIngested first so the
	 * head of the list is the latest ingestion. The IngestionLog version sorts on dateImported
	 * instead.
	 */
	public final IngestionHistoricalLog findLatestIngestionLogByFileDetails(String fileName, String fileType, String pathNew) {
		log.debug("Into IngestionHistoricalLogDAOImpl.findLatestIngestionLogByFileDetails()");
		if (fileName == null || pathNew == null || fileType==null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestionHistoricalLog.class);
        criteria.add( Restrictions.eq("fileName", fileName) );
        criteria.add( Restrictions.eq("fileType", fileType) );
        criteria.add( Restrictions.eq("pathNew", pathNew) );
        criteria.addOrder( Order.desc("dateIngested"));
		
		List entriesFound = executeCriteriaQuery(criteria);
		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		}
		
		Object firstEntry = entriesFound.get(0);
		return (IngestionHistoricalLog) firstEntry;
	}
	
	/**
	 * All five arguments are required; any null gives null without a query. The dataType alias
	 * lets datasetId, release and revision be compared on the related record.
	 */
	public final List findIngestionLogsByFileAndDatasetDetails(String fileName, String fileType, String datasetId, Integer release, Integer revision) {
		log.debug("Into IngestionHistoricalLogDAOImpl.findIngestionLogsByFileAndDatasetDetails()");
		if (fileName == null || datasetId == null || fileType == null || release==null || revision==null) {
			return null;
		}				
		
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestionHistoricalLog.class);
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
	 * A looser variant: fileName, fileType and datasetId are required, while productId, release
	 * and revision each add a restriction only when non-null. For example, release null with
	 * revision 2 matches every release of that dataset that has revision 2.
	 */
	public final List findIngestionLogsByFileAndDatasetAndProductIdDetails(
			String fileName, String fileType,
			String datasetId, String productId,
			Integer release, Integer revision)
	{
		log.debug("Into IngestionHistoricalLogDAOImpl.findIngestionLogsByFileAndDatasetAndProductIdDetails()");
		if (fileName == null || datasetId == null || fileType == null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestionHistoricalLog.class);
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
}
