/*
 * Reads and updates Dataset records through Hibernate criteria queries, which are built as
 * DetachedCriteria and run by the inherited executeCriteriaQuery, executeCountCriteriaQuery,
 * findByExample and insertOrUpdate helpers. Most list queries return null rather than an empty
 * list when nothing matches, so callers must check for null before iterating. The bulk methods
 * reuse the single-dataset ones: updateAllDatasetSizeValues loops over updateDatasetSizeValues,
 * and getLatestReleasesFiles calls queryAllDatasets and getDatasetFiles. Mirror maintenance pairs
 * a retrieve query with an action method that sets or clears ftpReleaseDate on every ReleaseInfo
 * of the found datasets and saves each one through the ReleaseInfo DAO. getScienceDataAvailability
 * bypasses Hibernate: it reads JDBC settings from a classpath properties file and calls a database
 * function over a plain connection cached in this instance.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.IEpsaDAOService;
import esac.archive.epsa.persistence.dao.IDatasetDAO;
import esac.archive.epsa.persistence.model.DataType;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.IngestionLog;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ReleaseInfo;
import esac.archive.epsa.persistence.model.RepositoryFile;
import esac.archive.epsa.persistence.util.Constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataRetrievalFailureException;

/**
 * This class handles all database operations on Dataset objects.
 * 
 */
public class DatasetDAOImpl extends AbstractHibernateDAOImpl implements IDatasetDAO{
	// JDBC properties
	private Connection psaConn;
	/**
	 * Connection settings filled only by initializeJDBCParamsForDBConnection; they stay null until
	 * that method has run, so getPSAConnection must be preceded by it, as
	 * getScienceDataAvailability does.
	 */
	private String psaSchemaURL;
	private String user;
	private String pwd;
	private String jdbcDriver;
	
	/**
	 * This method is used to get the JDBC parameters to connect to the databases.
	 */
	private void initializeJDBCParamsForDBConnection() {
		// The properties are reloaded from the classpath through the thread context class loader
		// on every call, so each getScienceDataAvailability call rereads them. If loading fails,
		// the error is only logged and the properties stay empty, which leaves the URL, user and
		// password null.
		Properties properties = new Properties();
    	ClassLoader loader = Thread.currentThread().getContextClassLoader();  
    	try (InputStream in = loader.getResourceAsStream(Constants.PROPERTIES_FILE)) {
    		log.info("Loading properties file '" + Constants.PROPERTIES_FILE + "'");
    		properties.load(in);
		} catch (IOException e) {
			log.error("Error loading properties file '" + Constants.PROPERTIES_FILE + "'",e);
		}
    	log.debug("Properties loaded: " + properties.stringPropertyNames());
		
    	// The driver class is fixed here rather than read from the properties, so loadDriver only
    	// ever loads the PostgreSQL driver.
    	jdbcDriver = Constants.POSTGRES_DB_DRIVER;
    	psaSchemaURL = properties.getProperty(Constants.PROPERTIES_DB_PSA_URL); 
    	user = properties.getProperty(Constants.PROPERTIES_DB_USER);        				  
    	pwd  = properties.getProperty(Constants.PROPERTIES_DB_PASSWORD);  		
	}
	
	/**
	 * This method loads the jdbc driver.
	 * @throws ClassNotFoundException exception in case JDBC driver was not found.
	 */
    private void loadDriver() throws ClassNotFoundException {
		// Loading the class by name lets the driver register itself with DriverManager before
		// getPSAConnection asks for a connection.
		Class.forName(jdbcDriver);
	}
    
    
    /** This method allows getting a connection with the database **/    
	public Connection getPSAConnection() throws SQLException {
		// The connection is cached in psaConn and reused across calls; a new one is opened only
		// when none exists yet or the previous one has been closed.
		if (psaConn == null || psaConn.isClosed()) {
			psaConn = DriverManager.getConnection(psaSchemaURL,user,pwd);
		}					
		return psaConn;
	}
	
	/** Logger object **/
	private static Log log = LogFactory.getLog(DatasetDAOImpl.class);
	
    /* (non-Javadoc)
     * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
     */
    public final Class<Dataset> getPersistentClass() { 
		// Tells the inherited generic find, save and delete helpers which entity type they operate
		// on.
		return Dataset.class; 
	}
	
	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#getEmptyDataset()
	 */
	public final Dataset getEmptyDataset() {
		log.debug("Into DatasetDAOImpl.getEmptyDataset");
		return new Dataset();
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#queryDatasetByOid(java.lang.Integer)
	 */
	public final Dataset queryDatasetByOid(Integer datasetOid) {
		log.debug("Into DatasetDAOImpl.queryDatasetByOid(" + datasetOid + ")");
		// A null oid returns null at once, without touching the database.
		if(datasetOid == null) {
			return null;
		}
		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
        criteria.add(Restrictions.eq("datasetOid", datasetOid));
        // Only the first match is returned; a null or empty result yields null.
        List datasetList = executeCriteriaQuery(criteria);
        if(datasetList != null && datasetList.size() != 0) {
	        	return (Dataset)datasetList.get(0);
	    } else {
	    	return null;
	    }
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#queryDatasetById(java.lang.String)
	 */
	public final Dataset queryDatasetById(String datasetId) {
		log.debug("Into DatasetDAOImpl.queryDatasetById(" + datasetId + ")");
		if(datasetId == null) {
			return null;
		}
		// Builds a query-by-example probe that holds only the datasetId and hands it to the
		// inherited findByExample. The first match wins, and no match yields null.
		Dataset dataset = this.getEmptyDataset();
		dataset.setDatasetId(datasetId);
		List datasetList = this.findByExample(dataset);
		
        if(datasetList != null && datasetList.size() != 0) {
        	return (Dataset)datasetList.get(0);
        } else {
        	return null;
        }		
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#queryAllDatasetCatalogFiles()
	 */
	@SuppressWarnings("unchecked")
	public final List queryAllDatasetCatalogFiles() {
		log.debug("Into DatasetDAOImpl.queryAllDatasetCatalogFiles()");
		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
		// Joins each dataset to its repository files and keeps only rows whose file lies in the
		// CATALOG folder, so a dataset with three catalog files appears in three rows.
		criteria.createAlias("repositoryFiles","repositoryFiles");
		criteria.add(Restrictions.eq("repositoryFiles.pdsFolder", "CATALOG"));
		// Each result row is an Object array of four values in this order: datasetId, the
		// dataset's repositoryPath, the file's filePath and the file's fileName. Callers must
		// index the rows in this order.
		criteria.setProjection( Projections.projectionList().add(Projections.property("datasetId")).add(Projections.property("repositoryPath")).add(Projections.property("repositoryFiles.filePath")).add(Projections.property("repositoryFiles.fileName")));
		List catalogInfoList = executeCriteriaQuery(criteria);
		
        // As elsewhere in this class, no matches gives null rather than an empty list.
        if(catalogInfoList != null && catalogInfoList.size() != 0) {
        	return catalogInfoList;
        } else {
        	return null;
        }		
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#updateDatasetSizeValues(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public final void updateDatasetSizeValues(String datasetId) {
		log.info("Into DatasetDAOImpl.updateDatasetSizeValues(" + datasetId + ")");
		if(datasetId == null) {
			throw new IllegalArgumentException("Invalid argument in DatasetDAOImpl.updateDatasetSizeValues(" + datasetId + ")");
		}
		// The id must name an existing dataset, because the returned object is modified below
		// without a null check.
		Dataset dataset = this.queryDatasetById(datasetId);
		
		// update number of products
		DetachedCriteria numberOfProductsCriteria = DetachedCriteria.forClass(Product.class);            
		numberOfProductsCriteria.createAlias("dataset","dataset");
		numberOfProductsCriteria.add(Restrictions.eq("dataset.datasetId", datasetId));
		// Counts the Product rows whose dataset has this id; the count is then widened to long for
		// the dataset field.
		Integer numberOfProducts = executeCountCriteriaQuery(numberOfProductsCriteria);
		log.info("Number of Products found [" + numberOfProducts + "]");
		dataset.setNumberOfProducts(numberOfProducts.longValue());
		// update repository files size
		DetachedCriteria repositoryFilesSizeCriteria = DetachedCriteria.forClass(RepositoryFile.class);
		// Sums fileSize over the dataset's repository files; the projection yields a single row
		// that holds the sum.
		repositoryFilesSizeCriteria.setProjection(Projections.sum("fileSize"));
		repositoryFilesSizeCriteria.createAlias("dataset","dataset");
		repositoryFilesSizeCriteria.add(Restrictions.eq("dataset.datasetId", datasetId));
		List repositoryFilesSize = executeCriteriaQuery(repositoryFilesSizeCriteria);
		
		Long filesSize = (Long)repositoryFilesSize.get(0);
		// SQL SUM over no rows gives null, so a dataset without repository files gets a size of 0
		// instead.
		if(filesSize == null) filesSize = new Long(0);
		log.info("Repository Files Size found [" + filesSize + "]");
		dataset.setRepositorySize(filesSize);
		// Both recomputed values are saved together in a single insertOrUpdate call.
		this.insertOrUpdate(dataset);
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#updateAllDatasetSizeValues()
	 */
	public final void updateAllDatasetSizeValues() {
		log.debug("Into DatasetDAOImpl.updateAllDatasetSizeValues()");
		DetachedCriteria allDatasetsCriteria = DetachedCriteria.forClass(this.getPersistentClass());
		// Only the ids are fetched. Each id is then handled by its own updateDatasetSizeValues
		// call, so every dataset costs one lookup, one count, one sum and one save.
		allDatasetsCriteria.setProjection(Projections.property("datasetId"));
		List datasetIdList = executeCriteriaQuery(allDatasetsCriteria);
		log.debug("Found [" + datasetIdList.size() + "] datasets...");
		Iterator iterator = datasetIdList.iterator();
		while(iterator.hasNext()){
			String datasetId = (String)iterator.next();
			this.updateDatasetSizeValues(datasetId);
		}	
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#updateDatasetMaximumRelease(java.lang.String, java.lang.Integer)
	 */
	public final void updateDatasetMaximumRelease(String datasetId, Integer maxRelease) {
		log.info("Into DatasetDAOImpl.updateDatasetMaximumRelease(" + datasetId + ")");
		// Both arguments are required; a null in either one is rejected before any lookup.
		if(datasetId == null || maxRelease == null) {
			throw new IllegalArgumentException("Invalid argument in DatasetDAOImpl.updateDatasetMaximumRelease(" + datasetId + ", " + maxRelease + ")");
		}
		Dataset dataset = this.queryDatasetById(datasetId);
		// The stored maximum is overwritten outright, without comparing it with the current value.
		dataset.setMaximumRelease(maxRelease);
		this.insertOrUpdate(dataset);
	}


	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#retrieveMirrorProprietaryDatasets()
	 */
	public final List<Dataset> retrieveMirrorProprietaryDatasets() {
		log.debug("Into DatasetDAOImpl.retrieveMirrorProprietaryDatasets()");
		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
        // The alias is an inner join, so datasets without any ReleaseInfo are never returned. A
        // dataset can appear once for each of its releases that matches.
        criteria.createAlias("releaseInfos","releaseInfos");
        // Matches releases that already have an ftpReleaseDate and whose proprietaryEnd is still
        // later than the current time at the moment of the call.
        criteria.add(Restrictions.isNotNull("releaseInfos.ftpReleaseDate"));
        criteria.add(Restrictions.gt("releaseInfos.proprietaryEnd",new Date()));
		List<Dataset> datasetList = executeCriteriaQuery(criteria);
		
		if(datasetList != null && datasetList.size() != 0) {
			return datasetList;
		} else {
			return null;
		}
	}


	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#deleteMirrorProprietaryDatasets()
	 */
	public final void deleteMirrorProprietaryDatasets() {
		log.debug("Into DatasetDAOImpl.deleteMirrorProprietaryDatasets()");
		// Every ReleaseInfo of each matched dataset is cleared, not only the releases that
		// satisfied the query.
		List<Dataset> datasetList = this.retrieveMirrorProprietaryDatasets();
		// delete FtpReleaseDate for all returned datasets
		if(datasetList != null) {
			for(Dataset dataset : datasetList) {
				Set<ReleaseInfo> releaseInfos = dataset.getReleaseInfos();
				if(releaseInfos != null) {
					for(ReleaseInfo releaseInfo : releaseInfos) {
						// The cleared date is persisted through the ReleaseInfo DAO taken from the
						// shared DAO service, with one save per release.
						releaseInfo.setFtpReleaseDate(null);
						((IEpsaDAOService)DAOServiceProvider.getDaoService()).getReleaseInfoDAO().insertOrUpdate(releaseInfo);
					}
				}
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#retrieveMirrorMissingDatasets()
	 */
	public final List<Dataset> retrieveMirrorMissingDatasets() {
		log.debug("Into DatasetDAOImpl.retrieveMirrorMissingDatasets()");
		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
		// The proprietary end date is read from the releases, through the releaseInfos alias below.
		// Only releases with no ftpReleaseDate qualify, which is the reverse of the test in
		// retrieveMirrorProprietaryDatasets.
		criteria.add(Restrictions.lt("releaseInfos.proprietaryEnd",new Date()));
        criteria.createAlias("releaseInfos","releaseInfos");
        criteria.add(Restrictions.isNull("releaseInfos.ftpReleaseDate"));
		List<Dataset> datasetList = executeCriteriaQuery(criteria);
		
		if(datasetList != null && datasetList.size() != 0) {
			return datasetList;
		} else {
			return null;
		}
	}
	
	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#addMirrorMissingDatasets()
	 */
	public final void addMirrorMissingDatasets() {
		log.debug("Into DatasetDAOImpl.addMirrorMissingDatasets()");
		// As in deleteMirrorProprietaryDatasets, every release of each matched dataset is stamped,
		// including any that already had a date.
		List<Dataset> datasetList = this.retrieveMirrorMissingDatasets();
		// insert present date as FtpReleaseDate for all returned datasets
		if(datasetList != null) {
			for(Dataset dataset : datasetList) {
				Set<ReleaseInfo> releaseInfos = dataset.getReleaseInfos();
				if(releaseInfos != null) {
					for(ReleaseInfo releaseInfo : releaseInfos) {
						// Each release gets its own new Date, so the stamps within one run can
						// differ by a few milliseconds.
						releaseInfo.setFtpReleaseDate(new Date());
						((IEpsaDAOService)DAOServiceProvider.getDaoService()).getReleaseInfoDAO().insertOrUpdate(releaseInfo);
					}
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#queryAllDatasets()
	 */
	@SuppressWarnings("unchecked")
	public final List<Dataset> queryAllDatasets() {
		log.debug("Into DatasetDAOImpl.queryAllDatasets");
        DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);		
        // Loads every Dataset entity with no filter; an empty table yields null.
        List  datasetsList = executeCriteriaQuery(criteria);
    	if(datasetsList != null && datasetsList.size() != 0) {
    		return datasetsList;
    	} else {
    		return null;
    	}	
	}
	
	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#queryAllDatasetNames()
	 */	
	@SuppressWarnings("unchecked")
	public final List<String> queryAllDatasetNames() {
		log.debug("Into DatasetDAOImpl.queryAllDatasetNames");
		// The ids are collected by loading every full Dataset and reading its datasetId, in the
		// order the query returned them.
		List  datasetNamesList = new ArrayList<String>(); 
		Dataset ds = new Dataset();
        DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);		
        List  datasetList = executeCriteriaQuery(criteria);
    	if(datasetList != null && datasetList.size() != 0) {
    		for(int i = 0; i < datasetList.size(); i++) {
    			ds = (Dataset) datasetList.get(i);
    			datasetNamesList.add(ds.getDatasetId());
    		}
    		return datasetNamesList;
    	} else {
    		return null;    	}	
	}
	
	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetDAO#queryDatasetMission(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public final String queryDatasetMission(String datasetId) {
		log.debug("Into DatasetDAOImpl.queryDatasetMission(" + datasetId + ")");
		if(datasetId == null) {
			return null;
		}
		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
        criteria.add(Restrictions.eq("datasetId", datasetId));
        List datasetList = executeCriteriaQuery(criteria);
        if(datasetList != null && datasetList.size() != 0) {
        	Dataset obtainedDS = (Dataset)datasetList.get(0);
        	// The first matching dataset must have a mission, because the mission's name is read
        	// without a null check.
        	return obtainedDS.getMission().getName();
	    } else {
	    	return null;
	    }
	}
	
	/**
	 * This method is used to get all datasets available in ESDC.
	 * @param latestIngestionDate String parameter which contains the date from which to obtain the latest datasets 
	 * released in the repository.
	 * @return List containing all datasets released in ESDC after the indicated ingestion date.
	 */
	@SuppressWarnings("unchecked")
	public final List getLatestDatasetsIngested(String latestIngestionDate) {
		log.debug("Into DatasetDAOImpl.getLatestDatasetsIngested(" + latestIngestionDate + ")");
		// get current date
		if(latestIngestionDate == null) return null;
		// A null date string has already returned null before this point. The upper bound is the
		// moment of the call.
		Calendar cal = Calendar.getInstance();
		Date todaysDate = cal.getTime();
		// convert latestIngestionDate into a Date
		Date latestIngDate = convertStringToDate(latestIngestionDate);
		// object to return
		ArrayList<String> datasetsIds = new ArrayList<String>();
		
		// obtain list of all datasets
		List<Dataset> datasets = this.queryAllDatasets();
		// obtain all the latest releases
		if(datasets != null && datasets.size() != 0){
			// Every dataset and every release is examined in memory rather than filtered in the
			// query, so the cost grows with the size of the whole archive.
			for(int ds = 0; ds < datasets.size(); ds++){
				Dataset data = datasets.get(ds);
				Set<ReleaseInfo> releasesInfo = data.getReleaseInfos();
				for(Iterator iterator = releasesInfo.iterator(); iterator.hasNext();){
					ReleaseInfo rel = (ReleaseInfo)iterator.next();
					// Both bounds are exclusive. For example, if the argument parses to midnight
					// of some day, a release ingested exactly at that midnight is skipped, while
					// one ingested an hour later is kept. A dataset id is added once per
					// qualifying release, so the same id can appear several times.
					if(rel.getIngestionDate().after(latestIngDate) && rel.getIngestionDate().before(todaysDate))
						datasetsIds.add(data.getDatasetId());
				}
			}
			// An empty list means that datasets exist but none qualified; null is returned only
			// when there are no datasets at all.
			return datasetsIds;
		} else {
			return null;
		}
	}
	
	/**
	 * This method is used to get the location of all files belonging to a dataset.
	 * @param datasetId String parameter which contains the datasetId to obtain the location of its files. 
	 * @return List containing the location of the dataset files on the system.
	 */
	@SuppressWarnings("unchecked")
	public final List getDatasetFiles(String datasetId) {
		log.debug("Into DatasetDAOImpl.getDatasetFiles(" + datasetId + ")");
		ArrayList<String> filePathsList = new ArrayList<String>(); // the object to return
		// get data type oids 
		DetachedCriteria criteria1 = DetachedCriteria.forClass(DataType.class);
        // Selects the DataType rows of this dataset. The resulting entities, not their oids, then
        // serve as the IN values for the ingestion log's dataType property.
        criteria1.add(Restrictions.eq("datasetId", datasetId));
        List dataTypeOids = executeCriteriaQuery(criteria1);
        if(dataTypeOids != null && dataTypeOids.size() != 0) {
        	// get data from ingestion logs
        	DetachedCriteria criteria2 = DetachedCriteria.forClass(IngestionLog.class);
            // Fetches every ingestion log record whose dataType is one of the dataset's data
            // types.
            criteria2.add(Restrictions.in("dataType", dataTypeOids));
            List ingestionLogRecords = executeCriteriaQuery(criteria2);
            if(ingestionLogRecords != null && ingestionLogRecords.size() != 0) {
            	for(int ing = 0; ing < ingestionLogRecords.size(); ing++){
            		IngestionLog iLog = (IngestionLog)ingestionLogRecords.get(ing);
            		// Each path is the record's pathNew directory joined to its file name with the
            		// platform separator; for example, pathNew /data/x and fileName a.lbl give
            		// /data/x/a.lbl on Unix.
            		filePathsList.add(iLog.getPathNew() + File.separatorChar + iLog.getFileName());
            	}
            	log.debug("End of DatasetDAOImpl.getDatasetFiles(" + datasetId + ")");
            	return filePathsList;
        	} else {
        		// Null is returned both when the dataset has no data types and when those types
        		// have no ingestion logs, so callers cannot tell the two cases apart.
        		return null;
        	}
        } else {
        	return null;
        }
	}
	
	/**
	 * This method is used to get the location of the latest files that were ingested in the ESDC repository ordered per dataset.
	 * @param latestIngestionDate String parameter which contains the date from which to obtain the latest data released in the repository.
	 * @return list containing the location of the latest files released in ESDC.
	 */
	@SuppressWarnings("unchecked")
	public final List getLatestReleasesFiles(String latestIngestionDate) {
		log.debug("Into DatasetDAOImpl.getLatestReleasesFiles(" + latestIngestionDate + ")");
		// get current date
		if(latestIngestionDate == null) return null;
		Calendar cal = Calendar.getInstance();
		Date todaysDate = cal.getTime();
		// convert latestIngestionDate into a Date
		Date latestIngDate = convertStringToDate(latestIngestionDate);
		// object to return
		ArrayList<String> filePathsList = new ArrayList<String>();
		
		// obtain list of all datasets
		List<Dataset> datasets = this.queryAllDatasets();
		// obtain all the latest releases
		if(datasets != null && datasets.size() != 0){
			for(int ds = 0; ds < datasets.size(); ds++){
				Dataset data = datasets.get(ds);
				Set<ReleaseInfo> releasesInfo = data.getReleaseInfos();
				for(Iterator iterator = releasesInfo.iterator(); iterator.hasNext();){
					ReleaseInfo rel = (ReleaseInfo)iterator.next();
					if(rel.getIngestionDate().after(latestIngDate) && rel.getIngestionDate().before(todaysDate)) {
						// For each qualifying release, all files of the dataset are appended, not
						// only the files of that release. A dataset with two qualifying releases
						// therefore contributes its files twice.
						List datasetFiles = this.getDatasetFiles(data.getDatasetId());
						// getDatasetFiles returns null when it finds nothing, so that case adds
						// nothing.
						if(datasetFiles != null)
							filePathsList.addAll(datasetFiles);
					}
				}
			}
			log.debug("End of DatasetDAOImpl.getLatestReleasesFiles(" + latestIngestionDate + ")");
			return filePathsList;
		} else {
			return null;
		}
	}
	
	/**
	 * This method is used to get the data availability information of all datasets in ESDC.
	 * @return List containing the first column of each row returned by psa.get_data_availability().
	 */
	public final List getScienceDataAvailability(){
		log.debug("DatasetDAOImpl.getScienceDataAvailability()"+": "+"Begin");
		// return object
		List <String>returnList = new ArrayList <String> ();
		// variables for DB
		PreparedStatement statement = null;
		Connection connection = null;
		// init variables JDBC
        this.initializeJDBCParamsForDBConnection();
        log.info("DatasetDAOImpl.getScienceDataAvailability()"+": "+"parameters obtained to connect to the DB");

        // The properties, the driver and the connection are set up on every call, although the
        // connection itself may be reused from an earlier call through psaConn.
        try {
			// prepare call to SP
			this.loadDriver();
			connection = this.getPSAConnection();
			log.info("DatasetDAOImpl.getScienceDataAvailability()"+": "+"connected to the DB");
	        // Calls the database function psa.get_data_availability through a plain select and
	        // keeps only the first column of each row, read as a string.
	        String callSPSentence = "select * from psa.get_data_availability()";
	        statement = connection.prepareStatement(callSPSentence);
	        
	        ResultSet rs = statement.executeQuery();
	        while (rs.next()) {
	        	returnList.add(rs.getString(1));
	        }
	        rs.close();
	        log.info("DatasetDAOImpl.getScienceDataAvailability()"+": "+"availability data received");
        }
        catch (SQLException e)
        {
        	// Failures are thrown on, so that no caller takes the rows read before the error for
        	// the availability data.
        	throw new DataRetrievalFailureException("Could not get the science data availability", e);
        } catch (ClassNotFoundException e) {
        	throw new DataRetrievalFailureException("Could not load the JDBC driver " + jdbcDriver, e);
		} finally {
			// Closing the statement closes its result set too, after an error as well.
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					log.warn("DatasetDAOImpl.getScienceDataAvailability(): could not close the statement", e);
				}
			}
		}

        return returnList;
	}

	/**
	 * This method is used to convert a String to a Date to be used to filter the return when querying the database.
	 * @param sDate String parameter containing the date to convert.
	 * @return Date containing the converted String format to a Date format.
	 */
	private Date convertStringToDate(String sDate){
		// Expects eight digits in year, month, day order with no separators, and yields midnight
		// of that day in the default time zone. An unparseable string is refused.
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		Date dt = null;
		try {
			dt = df.parse(sDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Invalid date [" + sDate + "], expected yyyyMMdd", e);
		}
		return dt;
	}
}
