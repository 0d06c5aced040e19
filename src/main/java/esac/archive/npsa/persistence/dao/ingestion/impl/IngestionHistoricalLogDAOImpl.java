/*
 * Copies the current ingestion log into its historical counterpart and searches the historical
 * entries by file, path and dataset details. The dump reads every IngestionLog, builds one new
 * IngestionHistoricalLog per entry with the same data type, dates, format, file, status, path and
 * product values, and inserts each separately. The finders either fill an example entity or build
 * criteria with equality restrictions, and each returns null rather than an empty list when
 * nothing matches. In every finder the file-format name argument is matched against the fileType
 * property.
 */
package esac.archive.npsa.persistence.dao.ingestion.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.ingestion.IIngestionHistoricalLogDAO;
import esac.archive.npsa.persistence.model.ingestion.IngestionHistoricalLog;
import esac.archive.npsa.persistence.model.ingestion.IngestionLog;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * IngestionHistoricalLog DAO Class. This class is responsible for making
 * interactions with the persisted IngestionHistoricalLog objects.
 */

public class IngestionHistoricalLogDAOImpl extends AbstractHibernateDAOImpl
	implements IIngestionHistoricalLogDAO {

    private static Log log = LogFactory
	    .getLog(IngestionHistoricalLogDAOImpl.class);

    /**
     * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
     */
    public final Class getPersistentClass() {
        return (IngestionHistoricalLog.class);
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IIngestionHistoricalLogDAO#getEmptyIngestionHistoricalLog()
     */
    @Override
    public final IngestionHistoricalLog getEmptyIngestionHistoricalLog() {
        return (new IngestionHistoricalLog());
    }
    
    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IIngestionHistoricalLogDAO#dumpIngestionLogContentsToIngestionHistoricalLog()
     */
    @Override
    public void dumpIngestionLogContentsToIngestionHistoricalLog() {
    	
		// The criteria has no restrictions, so the whole IngestionLog table comes back as one list
		// before any copying.
		DetachedCriteria criteriaQueryIngLog 
			= DetachedCriteria.forClass(IngestionLog.class);
	
		List entriesFound = executeCriteriaQuery(criteriaQueryIngLog);

		// A null or empty result inserts nothing; source entries are not removed here, so calling
		// the dump twice copies the same logs twice.
		if(entriesFound != null && entriesFound.size() > 0) {
			for(int ent=0; ent<entriesFound.size(); ent++) {
				IngestionLog ingLog = (IngestionLog)entriesFound.get(ent);
				
				// now we have an IngestionLog
				// we need to create a IngestionHistoricalLog and
				// populate it with the same fields
				
				IngestionHistoricalLog ingHistLog = new IngestionHistoricalLog();
				
				// Only the fields set below are carried over; anything else on the new entry keeps
				// the default of a new IngestionHistoricalLog.
				ingHistLog.setDataType(ingLog.getDataType());
				
				ingHistLog.setDateImported(ingLog.getDateImported());
				ingHistLog.setDateIngested(ingLog.getDateIngested());
				ingHistLog.setFileFormat(ingLog.getFileFormat());			
				
				
				ingHistLog.setFileName(ingLog.getFileName());
				ingHistLog.setFileSize(ingLog.getFileSize());
				ingHistLog.setFileStatus(ingLog.getFileStatus());
				ingHistLog.setFileType(ingLog.getFileType());
				
				ingHistLog.setPathNew(ingLog.getPathNew());
				ingHistLog.setPathOld(ingLog.getPathOld());
				
				ingHistLog.setProductId(ingLog.getProductId());
				
				
				// One insert per source entry, so for five IngestionLog rows the loop makes five
				// insert calls.
				this.insert(ingHistLog);
			}
		}
    
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IIngestionHistoricalLogDAO#findIngestionLogsByFileDetails(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public final List findIngestionLogsByFileDetails(final String iFileName,
	    final String iFileFormatName, final String iPathNew) {

	log.debug("IngestionHistoricalLogDAOImpl.findIngestionLogsByFileDetails()");

	// All three details are required; any null returns null, the same value as for no match.
	if ((iFileName == null) || (iPathNew == null) || (iFileFormatName == null)) {
	    return (null);
	}

	IngestionHistoricalLog ingestionLog = new IngestionHistoricalLog();
	ingestionLog.setFileName(iFileName);
	ingestionLog.setPathNew(iPathNew);
	// The format name goes into fileType, the property the criteria finders below also match it
	// against; the probe holds only these three values.
	ingestionLog.setFileType(iFileFormatName);

	List entriesFound = this.findByExample(ingestionLog);

	// Look at the result
	if ((entriesFound == null) || (entriesFound.size() == 0)) {
	    // An empty match list is turned into null, so callers must check for null rather than
	    // emptiness.
	    return (null);
	} else {
	    return (entriesFound);
	}
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IIngestionHistoricalLogDAO#findLatestIngestionLogByFileDetails(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public final IngestionHistoricalLog findLatestIngestionLogByFileDetails(final String iFileName,
	    final String iFileFormatName, final String iPathNew) {

	log.debug("IngestionHistoricalLogDAOImpl.findLatestIngestionLogByFileDetails()");

	if ((iFileName == null) || (iPathNew == null) || (iFileFormatName == null)) {
	    return (null);
	}

	// Build the Criteria query to find IngestionHistoricalLog(s) with the
	// same FileName, FileType and PathNew.
	DetachedCriteria criteria = DetachedCriteria
	.forClass(IngestionHistoricalLog.class);

	criteria.add(Restrictions.eq("fileName", iFileName));
	criteria.add(Restrictions.eq("fileType", iFileFormatName));
	criteria.add(Restrictions.eq("pathNew", iPathNew));

	// Newest dateIngested first, so the first entry is the latest ingestion; entries with equal
	// dates come back in no fixed order.
	criteria.addOrder(Order.desc("dateIngested"));

	List entriesFound = this.executeCriteriaQuery(criteria);


	// Look at the result
	if (entriesFound == null || entriesFound.size() == 0) {
	    return (null);
	} else {
	    // Only the first entry is returned; the rest of the list is discarded.
	    Object firstEntry = entriesFound.get(0);
	    return ((IngestionHistoricalLog) (firstEntry));
	}
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IIngestionHistoricalLogDAO#findIngestionLogsByFileAndDatasetDetails(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.Integer, java.lang.Integer)
     */
    @Override
    public final List findIngestionLogsByFileAndDatasetDetails(final String iFileName,
	    final String iFileFormatName, final String iDatasetId, final Integer iRelease,
	    final Integer iRevision) {

		log.debug("IngestionHistoricalLogDAOImpl.findIngestionLogsByFileAndDatasetDetails()");
		
		// All five arguments are required here, unlike the product-id variant below, which
		// requires only name, dataset id and format.
		if ((iFileName == null) || (iDatasetId == null) || (iFileFormatName == null) || (iRelease == null) || (iRevision == null)) {
		    return (null);
		}
	
		// Build the Criteria query.
		DetachedCriteria criteria = 
			DetachedCriteria.forClass(IngestionHistoricalLog.class);
			
			// The alias lets the restrictions below reach DataType properties; it is an inner
			// join, so entries without a DataType never match.
			criteria.createAlias("dataType", "dataType");
			
			criteria.add(Restrictions.eq("fileName", iFileName));
		 	criteria.add(Restrictions.eq("fileType", iFileFormatName));
			// Mission name is not restricted, so entries of different missions sharing dataset id,
			// release and revision all match.
			criteria.add(Restrictions.eq("dataType.datasetId", iDatasetId));
			criteria.add(Restrictions.eq("dataType.release", iRelease));
			criteria.add(Restrictions.eq("dataType.revision", iRevision));
			List entriesFound = executeCriteriaQuery(criteria);
		
		// Look at the result
		if (entriesFound == null || entriesFound.size() == 0) {
		    return (null);
		} else {
		    return (entriesFound);
		}
    }

	/**
     * @see esac.archive.npsa.persistence.dao.ingestion.IIngestionHistoricalLogDAO#findIngestionLogsByFileAndDatasetAndProductIdDetails(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.Integer, java.lang.Integer)
     */
	@Override
	public final List findIngestionLogsByFileAndDatasetAndProductIdDetails(
		final String iFileName,
		final String iFileFormatName, 
		final String iDatasetId,
		final String iProductId,
		final Integer iRelease,
		final Integer iRevision) {

		log.debug("IngestionHistoricalLogDAOImpl.findIngestionLogsByFileAndDatasetAndProductIdDetails()");

		// Only file name, dataset id and format are required; product id, release and revision
		// narrow the search only when given, so release 2 with a null revision matches every
		// revision of release 2 for that file and dataset.
		if ((iFileName == null) || (iDatasetId == null) || (iFileFormatName == null)) {
		    return (null);
		}
	
		// Build the Criteria query.
		DetachedCriteria criteria = 
			DetachedCriteria.forClass(IngestionHistoricalLog.class);
			
			criteria.createAlias("dataType", "dataType");
			
			criteria.add(Restrictions.eq("fileName", iFileName));
		 	criteria.add(Restrictions.eq("fileType", iFileFormatName));
		 	// A null product id adds no restriction, so entries with any product id, null
		 	// included, match.
		 	if(iProductId != null) {
		 		criteria.add(Restrictions.eq("productId", iProductId));
		 	}
			criteria.add(Restrictions.eq("dataType.datasetId", iDatasetId));
			if(iRelease != null) {
				criteria.add(Restrictions.eq("dataType.release", iRelease));
			}
			if(iRevision != null) {
				criteria.add(Restrictions.eq("dataType.revision", iRevision));
			}
			List entriesFound = executeCriteriaQuery(criteria);
		
		// Look at the result
		if (entriesFound == null || entriesFound.size() == 0) {
		    // No match gives null rather than an empty list, as in the other finders.
		    return (null);
		} else {
		    return (entriesFound);
		}
		
	}

}
