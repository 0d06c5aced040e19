/*
 * Reads and updates Dataset rows through Hibernate criteria built here and run by the inherited
 * executeCriteriaQuery, insertOrUpdate and count helpers. Lookups by oid or string id return the
 * highest release when several rows share a key. Size maintenance and the FTP mirror flags
 * (ftpReleaseDate against proprietaryEnd) load datasets, change a field and save them again. File
 * listing goes from DataType to IngestionLog records. Science data availability bypasses Hibernate
 * and calls a database function over a plain JDBC connection, cached in psaConn and configured
 * from a properties file that is read again on each call.
 */
package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.INpsaDAOService;
import esac.archive.npsa.persistence.dao.npsa.IDatasetDAO;
import esac.archive.npsa.persistence.model.ingestion.DataType;
import esac.archive.npsa.persistence.model.ingestion.IngestionLog;
import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.Product;
import esac.archive.npsa.persistence.util.Constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataRetrievalFailureException;

public class DatasetDAOImpl extends AbstractHibernateDAOImpl implements
		IDatasetDAO {

    // used to access PSA data
    private Connection psaConn;    
    /**
     * Set from the properties file by initializeJDBCParamsForDBConnection; a key the file lacks
     * leaves the field null, and getPSAConnection passes it to DriverManager unchanged.
     */
    private String psaSchemaURL;
    private String user;
    private String pwd;
    /**
     * Always set to the PostgreSQL driver constant, never read from the properties file.
     */
    private String jdbcDriver;

	private static Log log = LogFactory
			.getLog(DatasetDAOImpl.class);
	
	public final Class<Dataset> getPersistentClass() {
		return Dataset.class;
	}

	@Override
	public final Dataset getEmptyDataset() {
		log.debug("DatasetDAOImpl.getEmptyDataset");
		return new Dataset();

	}

	/**
	 * Returns null for a null oid or when no row matches, without throwing.
	 */
	@Override
	public final Dataset queryDatasetByOid(Integer datasetOid) {
		
		log.debug("DatasetDAOImpl.queryDatasetByOid(" + datasetOid + ")");

		if (datasetOid == null) {
			return null;
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
		criteria.add(Restrictions.eq("datasetOid", datasetOid.longValue()));
		// Descending release order puts the newest release first: with releases 1, 2 and 3 stored
		// for one oid, get(0) yields release 3.
		criteria.addOrder(Order.desc("release"));

		List datasetList = executeCriteriaQuery(criteria);
		if (datasetList == null || datasetList.size() == 0) {
			return null;
		}
		
		return (Dataset) datasetList.get(0);
		
	}

	@Override
	public final Dataset queryDatasetById(String datasetId) {
		
		log.debug("DatasetDAOImpl.queryDatasetById(" + datasetId + ")");
		
		if (datasetId == null) {
			return null;
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
		criteria.add(Restrictions.eq("datasetId", datasetId));
		// Same newest-release rule as queryDatasetByOid, keyed by the string id;
		// updateDatasetSizeValues depends on it to pick one row among several releases.
		criteria.addOrder(Order.desc("release"));

		List datasetList = executeCriteriaQuery(criteria);
		if (datasetList == null || datasetList.size() == 0) {
			return null;
		}
		
		return ((Dataset)datasetList.get(0));
		
	}
	
	
	@Override
	public List<Dataset> queryDatasetReleasesById(String datasetId) {		
		log.debug("DatasetDAOImpl.queryDatasetReleasesById(" + datasetId + ")");
		
		if (datasetId == null) {
			return null;
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
		criteria.add(Restrictions.eq("datasetId", datasetId));
		// Ascending order lists the oldest release first; an unknown id gives null, not an empty
		// list.
		criteria.addOrder(Order.asc("release"));

		List datasetList = executeCriteriaQuery(criteria);
		if (datasetList == null || datasetList.size() == 0) {
			return null;
		}
		
		return datasetList;
		
	}	

	@Override
	public final List queryAllDatasetCatalogFiles() {
		log.debug("DatasetDAOImpl.queryAllDatasetCatalogFiles()");
		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
		// createAlias makes an inner join, so datasets without files never appear; each result row
		// is an Object[] of datasetId, path and filename.
		criteria.createAlias("files", "repositoryFiles");
		criteria.add(Restrictions.like("repositoryFiles.path", "CATALOG", MatchMode.ANYWHERE));

		criteria.setProjection(Projections.projectionList()
						.add(Projections.property("datasetId"))
						.add(Projections.property("repositoryFiles.path"))
						.add(Projections.property("repositoryFiles.filename")));
		
		List catalogInfoList = executeCriteriaQuery(criteria);
		if (catalogInfoList == null || catalogInfoList.size() == 0) {
			return null;
		}		
		return catalogInfoList;		
	}	
	

	@Override
	public final void updateDatasetSizeValues(String datasetId) {
		log.info("DatasetDAOImpl.updateDatasetSizeValues(" + datasetId + ")");
		
		if (datasetId == null) {
			throw new IllegalArgumentException("Invalid argument in DatasetDAOImpl.updateDatasetSizeValues(" + datasetId + ")");
		}
		
		// The id must exist, because the criteria below dereference the returned dataset to get
		// its oid.
		Dataset dataset = queryDatasetById(datasetId);
		DetachedCriteria numberOfProductsCriteria;
		Integer numberOfProducts;
		List repositoryFilesSize;
		Long filesSize;

		numberOfProductsCriteria = DetachedCriteria
				.forClass(Product.class);
		numberOfProductsCriteria.createAlias("dataset", "dataset");
		numberOfProductsCriteria.add(Restrictions.eq("dataset.datasetOid",
				dataset.getDatasetOid()));

		numberOfProducts = executeCountCriteriaQuery(numberOfProductsCriteria);
		log.info("DatasetDAOImpl.updateDatasetSizeValues(): Number of Products found [" + numberOfProducts + "]");

		
		// The entity File, not java.io.File (imported for its separator).
		DetachedCriteria repositoryFilesSizeCriteria = DetachedCriteria.forClass(
				esac.archive.npsa.persistence.model.npsa.File.class);
		// Sums the size of every File joined to this dataset's oid, so files of 100 and 250 give
		// 350.
		repositoryFilesSizeCriteria.setProjection(Projections.sum("size"));
		repositoryFilesSizeCriteria.createAlias("dataset", "dataset");
		repositoryFilesSizeCriteria.add(Restrictions.eq("dataset.datasetOid", dataset.getDatasetOid()));
		repositoryFilesSize = executeCriteriaQuery(repositoryFilesSizeCriteria);
		filesSize = (Long) repositoryFilesSize.get(0);
		// SUM over no rows yields null; it is stored as 0 instead.
		if (filesSize==null) filesSize = new Long(0);
		log.info("Files Size found [" + filesSize + "]");
		
		dataset.setSize(filesSize);
		// Only the size field is changed before the row is saved.
		insertOrUpdate(dataset);
	}	
	
	
	@Override
	public final void updateAllDatasetSizeValues() {

		log.debug("DatasetDAOImpl.updateAllDatasetSizeValues()");
		DetachedCriteria allDatasetsCriteria = DetachedCriteria
				.forClass(getPersistentClass()); //Dataset.class
		// Ids are projected from every row, so an id with three releases is processed three times,
		// each time on its highest release.
		allDatasetsCriteria.setProjection(Projections.property("datasetId"));

		List datasetIdList = executeCriteriaQuery(allDatasetsCriteria); 
		log.debug("Found [" + datasetIdList.size() + "] datasets...");
		
		Iterator iterator = datasetIdList.iterator();
		while (iterator.hasNext()) {
			String datasetId = (String) iterator.next();
			updateDatasetSizeValues(datasetId);
		}
	}	
	
	/**
	 * Retrieve a list of Proprietary Datasets.
	 * It returns these that have an FTP release date and whose proprietary period is still open.
	 * 
	 * @return the matching datasets, or null if there are none
	 */
	@Override
	public final List<Dataset> retrieveMirrorProprietaryDatasets() {
		log.debug("DatasetDAOImpl.retrieveMirrorProprietaryDatasets()");

		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
		criteria.add(Restrictions.isNotNull("ftpReleaseDate"));
		// The comparison is strict, so a dataset whose proprietaryEnd is exactly now matches
		// neither this query nor retrieveMirrorMissingDatasets; a null proprietaryEnd matches
		// neither.
		criteria.add(Restrictions.gt("proprietaryEnd", new Date()));
		List<Dataset> datasetList = executeCriteriaQuery(criteria);
		if (datasetList == null || datasetList.size() == 0) {			
			return null;
		}
		return datasetList;
	}

	
	/**
	 * Delete the Mirror Proprietary Datasets.
	 */
	@Override
	public final void deleteMirrorProprietaryDatasets() {		
		log.debug("DatasetDAOImpl.deleteMirrorProprietaryDatasets()");
		
		List<Dataset> datasetList = retrieveMirrorProprietaryDatasets();
		if (datasetList != null) {
			for( Dataset dataset : datasetList){
				// After ftpReleaseDate is cleared, the row no longer matches
				// retrieveMirrorProprietaryDatasets, so repeating this call changes nothing more.
				dataset.setFtpReleaseDate(null);
				((INpsaDAOService) DAOServiceProvider.getDaoService()).
						 getDatasetDAO().insertOrUpdate(dataset);
								
			}
		}
	}

	
	/**
	 * Retrieve a list of Mirror Missing Datasets.
	 * It returns these that have no FTP release date and whose proprietary period is over.
	 * 
	 * @return the matching datasets, or null if there are none
	 */
	@Override
	public final List<Dataset> retrieveMirrorMissingDatasets() {
		log.debug("DatasetDAOImpl.retrieveMirrorMissingDatasets()");
		
		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
		// Proprietary period already over and not yet released to FTP.
		criteria.add(Restrictions.lt("proprietaryEnd", new Date()));
		criteria.add(Restrictions.isNull("ftpReleaseDate"));
		
		List<Dataset> datasetList = executeCriteriaQuery(criteria);
		if (datasetList == null || datasetList.size() == 0) {
			return null;
		}
		return datasetList;
	}
	
	
	/**
	 * Add the Mirror Missing Datasets
	 */
	@Override
	public final void addMirrorMissingDatasets() {		
		log.debug("DatasetDAOImpl.addMirrorMissingDatasets()");
		
		List<Dataset> datasetList = retrieveMirrorMissingDatasets();
		if (datasetList != null) {
			for( Dataset dataset : datasetList){
				// Stamping the current date takes the dataset out of the missing set, so it is not
				// added again next time.
				dataset.setFtpReleaseDate(new Date());
				((INpsaDAOService) DAOServiceProvider.getDaoService()).
						 getDatasetDAO().insertOrUpdate(dataset);								
			}
		}
	}
	
	
	
	@Override
	public final List<Dataset> queryAllDatasets() {
		log.debug("DatasetDAOImpl.queryAllDatasets()");

		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);
		// Returns null rather than an empty list when the table is empty.
		List datasetsList = executeCriteriaQuery(criteria);
		if (datasetsList == null || datasetsList.size() == 0) {
			return null;
		}

		return datasetsList;

	}
	
	
	/**
	 * Returns the datasetId of each row in query order, one entry per release, or null when there
	 * are no datasets.
	 */
	public final List<String> queryAllDatasetNames() {
		//query all datasets but keep only their ids
		
		log.debug("DatasetDAOImpl.queryAllDatasetNames()");

		List datasetNamesList = new ArrayList();
		Dataset ds = new Dataset();
		DetachedCriteria criteria = DetachedCriteria.forClass(Dataset.class);				
		List datasetList = executeCriteriaQuery(criteria);
		if (datasetList == null || datasetList.size() == 0) {
			return null;
		}

		for (int i = 0; i < datasetList.size(); i ++) {
			ds = (Dataset)datasetList.get(i);
			datasetNamesList.add(ds.getDatasetId());
		}
		
		return datasetNamesList;
	}

	
	/**
	 * Returns the dataset file-paths as list of String objects
	 * @param datasetId datasetID for desired dataset
	 * @return list of file paths
	 */
	@Override
	public final List getDatasetFiles(String datasetId) {
		
		log.debug("DatasetDAOImpl.getDatasetFiles(" + datasetId + ")");
		
		ArrayList filePathsList = new ArrayList();
		List dataTypeOids, ingestionLogRecords;
		//criteria1: get the data types of the given datasetID
		DetachedCriteria criteria1 = DetachedCriteria.forClass(DataType.class);
		// Despite its name, dataTypeOids holds whole DataType entities, which the in() restriction
		// below compares against IngestionLog.dataType.
		criteria1.add(Restrictions.eq("datasetId", datasetId));			
		
		dataTypeOids = executeCriteriaQuery(criteria1);
		if (dataTypeOids == null || dataTypeOids.size() == 0) {
			return null;
		}
		
		//criteria2: get all the files ingestion log records of the given data type(s)
		DetachedCriteria criteria2 = DetachedCriteria.forClass(IngestionLog.class);
		criteria2.add(Restrictions.in("dataType", dataTypeOids));
		ingestionLogRecords = executeCriteriaQuery(criteria2);
		if (ingestionLogRecords == null || ingestionLogRecords.size() == 0) {
			return null;
		}
		
		//get the paths of each file to a list as individual string(s)
		for(int i = 0; i < ingestionLogRecords.size(); i ++){
			IngestionLog iLog = (IngestionLog)ingestionLogRecords.get(i);
			// Joins the new path and file name with the platform separator: pathNew "/data/x" and
			// fileName "a.lbl" give "/data/x/a.lbl" on Unix.
			filePathsList.add(iLog.getPathNew() + File.separatorChar + iLog.getFileName());
		}
		
		log.debug("End of DatasetDAOImpl.getDatasetFiles(" + datasetId + ")");
		return filePathsList;		
	}

	
	/**
	 * Executes the psa.get_data_availability() stored procedure to get the
	 * science data availability.
	 * 
	 * Returns the first column of each result row as a String.
	 * 
	 */
	@Override
	public final List getScienceDataAvailability() {
		log.debug("DatasetDAOImpl.getScienceDataAvailability(): Begin");
		
		List returnList 	 = new ArrayList();
		PreparedStatement preparedStatement = null;
		Connection connection = null;
		
		// Settings are read again on every call; a connection already cached in psaConn keeps its
		// old settings until it is closed.
		initializeJDBCParamsForDBConnection();
		log.info("DatasetDAOImpl.getScienceDataAvailability(): parameters obtained to connect to the DB");
		
		try {

			//create connection to DB
			loadDriver();
			// Reuses the cached psaConn while it is open; it is never closed here, while the
			// statement is closed below.
			connection = getPSAConnection();
			log.info("DatasetDAOImpl.getScienceDataAvailability(): connected to the DB");
			
			//execute query (SQL stored procedure that returns a list of mission info)
			String callSPSentence = "select * from psa.get_data_availability()";
			preparedStatement = connection.prepareStatement(callSPSentence);				// returns result-set
			ResultSet rs      = preparedStatement.executeQuery();
			
			while( rs.next() ) {
				// Only the first column of each row is kept, in the order the function returns
				// them.
				returnList.add(rs.getString(1));
			}
		    rs.close();
		    log.info("DatasetDAOImpl.getScienceDataAvailability(): availability data received");
			
		} catch (SQLException e) { 
			// A failure is thrown on, so that no caller takes the rows read so far for the data.
			throw new DataRetrievalFailureException("Could not get the science data availability", e);
	    } catch (ClassNotFoundException e) { 
	      	throw new DataRetrievalFailureException("Could not load the JDBC driver " + jdbcDriver, e);
	    } finally {
	    	// Closing the statement closes its result set too, after an error as well.
	    	if (preparedStatement != null) {
	    		try {
	    			preparedStatement.close();
	    		} catch (SQLException e) {
	    			log.warn("DatasetDAOImpl.getScienceDataAvailability(): could not close the statement", e);
	    		}
	    	}
	    }
			
		return returnList;
	}
	
	//auxiliary function included in getScienceDataAvailability()
	private void initializeJDBCParamsForDBConnection() {
		// If loading fails, the error is only logged and the properties stay empty, so the URL,
		// user and password become null.
		Properties properties = new Properties();
		// load the properties file through the class loader
		ClassLoader loader = Thread.currentThread().getContextClassLoader();

		try (InputStream in = loader
				.getResourceAsStream(Constants.PROPERTIES_FILE)) {
			
			log.info("Loading properties file '" + Constants.PROPERTIES_FILE + "'");
			properties.load(in);
			
		} catch (IOException e) {
			
			log.error("Error loading properties file '" + Constants.PROPERTIES_FILE + "'",e);
			
		}
		
        log.debug("Properties loaded: " + properties);	
        jdbcDriver = Constants.POSTGRES_DB_DRIVER;
        
		psaSchemaURL   = properties.getProperty(Constants.PROPERTIES_DB_PSA_URL);
		user 		   = properties.getProperty(Constants.PROPERTIES_DB_USER);
		pwd            = properties.getProperty(Constants.PROPERTIES_DB_PASSWORD);
	}
	
	/**
	 * Loading the class lets the driver register itself with DriverManager before getPSAConnection
	 * asks for a connection.
	 */
	private void loadDriver() throws ClassNotFoundException {
		Class.forName(jdbcDriver);
	}

	/**
	 * Needs initializeJDBCParamsForDBConnection to have filled the URL and credentials first. It
	 * opens a connection the first time and whenever the cached one has been closed, and otherwise
	 * returns the same object.
	 */
	public Connection getPSAConnection() throws SQLException {
   		if(psaConn == null || psaConn.isClosed()) {
   			psaConn = DriverManager.getConnection(psaSchemaURL, user, pwd);
   		}
   		return psaConn;
   	}	
}
