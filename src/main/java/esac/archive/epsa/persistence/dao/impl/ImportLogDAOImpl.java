/*
 * Implements the import log lookups on the shared Hibernate base class, which supplies
 * findByExample, executeCriteriaQuery and findCountByExample. Each search returns null when a
 * required argument is null. Otherwise it builds an example record or a DetachedCriteria, runs it,
 * and turns an empty result into null, so callers must test for null rather than for an empty
 * list. Dataset searches join the record's dataType association to match dataset id, release and
 * revision.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IImportLogDAO;
import esac.archive.epsa.persistence.dao.aux.ActionStatus;
import esac.archive.epsa.persistence.model.FileStatus;
import esac.archive.epsa.persistence.model.ImportLog;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class ImportLogDAOImpl extends AbstractHibernateDAOImpl implements IImportLogDAO {

	private static Log log = LogFactory.getLog(ImportLogDAOImpl.class);

	/**
	 * Tells the base class which mapped entity its generic queries act on.
	 */
	public final Class getPersistentClass() {
		return ImportLog.class;
	}

	@Override
	public final List findImportLogsByFileDetails(String fileName, String fileType, String pathNew) {
		log.debug("Into ImportLogDAOImpl.findImportLogsByFileDetails()");

		// A null in any of the three keys ends the search with null before any query runs.
		if (fileName == null || pathNew == null || fileType == null) {
			return null;
		}

		// Transient probe record carrying only the three file keys; it is handed to the example
		// query and never saved.
		ImportLog mockImportLog = new ImportLog();
		mockImportLog.setFileName(fileName);
		mockImportLog.setPathNew(pathNew);
		mockImportLog.setFileType(fileType);
		
		List entriesFound = findByExample(mockImportLog);

		// An empty match is reported as null, not as an empty list.
		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		}

		return entriesFound;
	}
	
	
	@Override
	public final ImportLog findLatestImportLogByFileDetails(String fileName, String fileType, String pathNew) {
		log.debug("Into ImportLogDAOImpl.findLatestImportLogByFileDetails()");

		if (fileName == null || pathNew == null || fileType == null) {
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(ImportLog.class);
		dc.add(Restrictions.eq("fileName", fileName));
		dc.add(Restrictions.eq("fileType", fileType));
		dc.add(Restrictions.eq("pathNew", pathNew));
		
		// Newest import first, so element 0 is the most recent log for this file; rows tied on
		// dateImported come back in no set order.
		dc.addOrder(Order.desc("dateImported"));

		List entriesFound =  executeCriteriaQuery(dc);
		
		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		}
		Object firstEntry = entriesFound.get(0);
		return (ImportLog) firstEntry;
	}

	
	@Override
	public final List findImportLogsByFileAndDatasetDetails(String fileName, String fileType, String datasetId, Integer release, Integer revision) {
		log.debug("Into ImportLogDAOImpl.findImportLogsByFileAndDatasetDetails()");

		if (fileName == null || datasetId == null || fileType == null ||
				release==null || revision==null) {
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(ImportLog.class);
		// The alias joins the dataType association so its fields can be restricted; createAlias
		// makes an inner join, so logs without a dataType never match.
		dc.createAlias("dataType", "dataType");
		
		dc.add(Restrictions.eq("fileName", fileName));
		dc.add(Restrictions.eq("fileType", fileType));
		dc.add(Restrictions.eq("dataType.datasetId", datasetId));
		dc.add(Restrictions.eq("dataType.release", release));
		dc.add(Restrictions.eq("dataType.revision", revision));
		
		List entriesFound =  executeCriteriaQuery(dc);
		
		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		}
		
		return entriesFound;
	}
	
	@Override
	public final List findImportLogsByFileAndDatasetAndProductIdDetails(String fileName, String fileType, String datasetId, String productId, 
			Integer release, Integer revision) {
		log.debug("Into ImportLogDAOImpl.findImportLogsByFileAndDatasetAndProductIdDetails()");

		// Only name, type and dataset are required here; productId, release and revision are
		// optional filters.
		if (fileName == null || datasetId == null || fileType == null ) {
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(ImportLog.class);
		dc.createAlias("dataType", "dataType");
		
		dc.add(Restrictions.eq("fileName", fileName));
		dc.add(Restrictions.eq("fileType", fileType));
		// A null filter adds no restriction and so matches any value: release 2 with revision null
		// returns the logs of release 2 in every revision.
		if (productId != null) {
			dc.add(Restrictions.eq("productId", productId));
		}
		
		dc.add(Restrictions.eq("dataType.datasetId", datasetId));
		if (release != null) {
			dc.add(Restrictions.eq("dataType.release", release));
		}
		if (revision != null) {
			dc.add(Restrictions.eq("dataType.revision", revision));
		}
		
		List entriesFound =  executeCriteriaQuery(dc);
		
		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		}
		
		return entriesFound;
	}
	
	@Override
	public final ImportLog getEmptyImportLog() {
		return new ImportLog();
	}
	
	@Override
	public final Integer queryNumberOfFilesPendingImport() {
		// Builds an example log whose file status is PENDING_IMPORT and has the base class count
		// the matching rows.
		FileStatus fs = new FileStatus();
		fs.setStatus(ActionStatus.PENDING_IMPORT);
		ImportLog il = new ImportLog();
		il.setFileStatus(fs);
		return findCountByExample(il);
	}
	
	
}
