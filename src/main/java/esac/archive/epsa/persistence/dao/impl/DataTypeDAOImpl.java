package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IDataTypeDAO;
import esac.archive.epsa.persistence.model.DataType;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * Hibernate DAO for DataType records. It handles lookup by the four-part key and lists the key
 * tuples that are pending ingestion.
 */
public class DataTypeDAOImpl extends AbstractHibernateDAOImpl implements IDataTypeDAO {
	private static Log log=LogFactory.getLog(DataTypeDAOImpl.class);
	
	public final Class<DataType> getPersistentClass() {
		return DataType.class;
	}
	
	/**
	 * Retrieves an {@link esac.archive.epsa.persistence.model.DataType} object with empty (null) properties, indicating it's a new model to be filled up.
	 * @return	DataType object of the model with null properties.
	 */
	@Override
	public final DataType getEmptyDataType() {
		return new DataType();
	}
	
	/**
	 * Returns the DataType which missionName, datasetId, release and revision attributes match the input values.
	 * @param missionName	'missionName' attribute of the DataType
	 * @param datasetId	'datasetId' attribute of the DataType
	 * @param release	'release' attribute of the DataType
	 * @param revision	'revision' attribute of the DataType
	 * @return	DataType that matches the attributes given (missionName, datasetId, release and revision)
	 */
	@Override
	public final DataType queryDataTypeByMissionDatasetReleaseRevision(String missionName, String datasetId, Integer release, Integer revision) {
		log.debug("Into DataTypeDAOImpl.queryDataTypeByMissionDatasetReleaseRevision("+missionName+","+datasetId+","+release+","+revision+")");
		
		// All four key parts are required. A missing part would drop out of the example query and
		// widen the match, so null is returned instead.
		if ( missionName == null || datasetId == null || release == null || revision == null) return null;
		
		// Query by example matches only the properties set here, so these four values form the
		// lookup key.
		DataType exampleDataType = new DataType();
		exampleDataType.setMissionName(missionName);
		exampleDataType.setDatasetId(datasetId);
		exampleDataType.setRelease(release);
		exampleDataType.setRevision(revision);
		
		List dataTypeList = findByExample(exampleDataType);
		
		if ( dataTypeList != null && dataTypeList.size() != 0 ) {
			// Duplicate keys are only logged, and the first row is returned.
			if (dataTypeList.size() > 1) {
				log.warn("More than 1 result found for queryDataTypeByMissionDatasetReleaseRevision("+missionName+","+datasetId+","+release+","+revision+")");
			}
			return (DataType)dataTypeList.get(0);
		}
		
		return null;
	}
	
	@Override
	public final List queryDataTypesPendingIngestion() {
		log.debug("Into DataTypeDAOImpl.queryDataTypesPendingIngestion()");
		
		DetachedCriteria dc = DetachedCriteria.forClass(getPersistentClass());
		// Returns rows of Object[] {missionName, datasetId, release, revision}, not DataType
		// entities. Distinct collapses the repeats that come from the joins.
		dc.setProjection(Projections.distinct ( Projections.projectionList()
											.add( Projections.property("missionName") )
											.add( Projections.property("datasetId") )
											.add( Projections.property("release") )
											.add( Projections.property("revision") )
										)
				        );
		// Inner joins through importLogs to ingestQueues. DataTypes with no import log or no queue
		// entry drop out of the result.
		dc.createAlias( "importLogs", "importLogs" );
		dc.createAlias( "importLogs.ingestQueues", "importLogsingestQueues" );
		// Only tuples that have a queued ingest entry are kept, which is what "pending" means
		// here.
		dc.add( Restrictions.isNotNull( "importLogsingestQueues.ingestQueueOid" ) );
		
		// Results are sorted by release and then by revision, both ascending. For example, (1,2)
		// comes before (2,0).
		dc.addOrder(Order.asc("release"));
		dc.addOrder(Order.asc("revision"));
		
		List foundEntries = executeCriteriaQuery(dc);
		
		return foundEntries;
	}
	
	@Override
	public final List queryDataTypesPendingIngestionForUrgentDatasetsImported() {
		log.debug("Into DataTypeDAOImpl.queryDataTypesPendingIngestionForUrgentDatasetsImported()");
		
		DetachedCriteria dc = DetachedCriteria.forClass(getPersistentClass());
		// Same tuple shape as queryDataTypesPendingIngestion: Object[] {missionName, datasetId,
		// release, revision}.
		dc.setProjection(Projections.distinct ( Projections.projectionList()
											.add( Projections.property("missionName") )
											.add( Projections.property("datasetId") )
											.add( Projections.property("release") )
											.add( Projections.property("revision") )
										)
				        );
		dc.createAlias( "importLogs", "importLogs" );
		dc.createAlias( "importLogs.ingestQueues", "importLogsingestQueues" );
		// This extra join filters on the file status of each import log.
		dc.createAlias( "importLogs.fileStatus", "importLogsFileStatus" );
		// only import logs whose file status oid is 7
		dc.add( Restrictions.eq( "importLogsFileStatus.statusOid", Integer.parseInt("7") ) );
		dc.add( Restrictions.isNotNull( "importLogsingestQueues.ingestQueueOid" ) );
		
		// Same ordering as the non-urgent query, so callers can treat both lists alike.
		dc.addOrder(Order.asc("release"));
		dc.addOrder(Order.asc("revision"));
		
		List foundEntries = executeCriteriaQuery(dc);
		
		return foundEntries;
		
	}
	
}
