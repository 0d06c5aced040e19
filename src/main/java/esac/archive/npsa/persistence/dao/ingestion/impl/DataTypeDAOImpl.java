/*
 * Looks up DataType rows by mission name, dataset id, release and revision, and lists the key
 * combinations that have import logs tied to ingest queues. The lookup fills an example entity
 * with the four values and returns the first match, warning on duplicates. The pending query joins
 * through two associations and projects the four key properties as distinct tuples ordered by
 * release and revision.
 */
package esac.archive.npsa.persistence.dao.ingestion.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.ingestion.IDataTypeDAO;
import esac.archive.npsa.persistence.model.ingestion.DataType;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * DataType DAO Class. This class is responsible for making interactions with
 * the persisted DataType objects.
 */

public class DataTypeDAOImpl extends AbstractHibernateDAOImpl implements
	IDataTypeDAO {

    private static Log log = LogFactory.getLog(DataTypeDAOImpl.class);

    /**
     * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
     */
    public final Class<DataType> getPersistentClass() {
        return (DataType.class);
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IDataTypeDAO#getEmptyDataType()
     */
    @Override
    public final DataType getEmptyDataType() {
        return (new DataType());
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IDataTypeDAO#queryDataTypeByMissionDatasetReleaseRevision(java.lang.String,
     *      java.lang.String, java.lang.Integer, java.lang.Integer)
     */
    @Override
    public final DataType queryDataTypeByMissionDatasetReleaseRevision(
	    final String iMissionName, final String iDatasetId,
	    final Integer iRelease, final Integer iRevision) {
	log.debug("DataTypeDAOImpl.queryDataTypeByMissionDatasetReleaseRevision("
		+ iMissionName
		+ ","
		+ iDatasetId
		+ ","
		+ iRelease
		+ "," + iRevision + ")");

	// All four key parts are required; any null returns null without running a query.
	if ((iMissionName == null) || (iDatasetId == null) || (iRelease == null)
		|| (iRevision == null)) {
	    return (null);
	}

	// The probe carries only the four key values; every other field keeps the default of a new
	// DataType.
	DataType exampleDataType = new DataType();
	exampleDataType.setMissionName(iMissionName);
	exampleDataType.setDatasetId(iDatasetId);
	exampleDataType.setRelease(iRelease);
	exampleDataType.setRevision(iRevision);

	List<?> dataTypeList = this.findByExample(exampleDataType);

	// Look at the result
	if ((dataTypeList == null) || (dataTypeList.size() == 0)) {
	    return (null);
	} else {
	    // Duplicates are logged and the first list entry returned; no order is set, so which one
	    // is not fixed here.
	    if (dataTypeList.size() > 1) {
		log.warn("DataTypeDAOImpl: More than 1 result found for "
			+ "queryDataTypeByMissionDatasetReleaseRevision("
			+ iMissionName + "," + iDatasetId + "," + iRelease + ","
			+ iRevision + ")");
	    }
	    return ((DataType) dataTypeList.get(0));
	}
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IDataTypeDAO#queryDataTypesPendingIngestion()
     */
    @Override
    public final List queryDataTypesPendingIngestion() {
        log.debug("DataTypeDAOImpl.queryDataTypesPendingIngestion()");
    
		// Build the Criteria query. This is a distinct query so requires
		// a projection.
		DetachedCriteria criteria =
			DetachedCriteria.forClass(this.getPersistentClass());

		// Each result row is an Object array holding the four properties in this order, not a
		// DataType entity; distinct removes repeated tuples produced by the joins, so one DataType
		// with three queued logs still yields one row.
		criteria.setProjection(Projections.distinct(Projections.projectionList()
				.add(Projections.property("missionName"))
				.add(Projections.property("datasetId"))
				.add(Projections.property("release"))
				.add(Projections.property("revision"))));

		
		// connects DataType with IngestionLog objects
		criteria.createAlias("importLogs", "importLogs");
		// connects IngestionLog objects with IngestQueue objects
		criteria.createAlias("importLogs.ingestQueues", "importLogsingestQueues");
		// ensure IngestQueue is not null
		criteria.add(Restrictions.isNotNull("importLogsingestQueues.ingestQueueOid"));
			
		// The aliases above are inner joins, so DataTypes without queued import logs are left out;
		// sorting uses release then revision only, so rows of different missions or datasets with
		// equal release and revision come in no fixed order among themselves.
		criteria.addOrder(Order.asc("release"));
		criteria.addOrder(Order.asc("revision"));
	
		// The list from the base query is returned as is, with no null or empty handling.
		List foundEntries = this.executeCriteriaQuery(criteria);
		return (foundEntries);
    }
}
