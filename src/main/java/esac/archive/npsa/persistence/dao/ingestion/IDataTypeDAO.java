package esac.archive.npsa.persistence.dao.ingestion;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.ingestion.DataType;

import java.util.List;

/**
 * DataType DAO Interface.
 * This interface is responsible for making interactions with the persisted DataType objects.
 */

public interface IDataTypeDAO extends IHibernateDAO {

    /**
     * Returns an empty DataType object.
     * 
     * @return An empty DataType object.
     */
    public DataType getEmptyDataType();

    /**
     * Returns a DataType object on the basis of the provided mission name, dataset id, 
     * release and revision. This should be unique. 
     * 
     * @param iMissionName
     *            the mission name
     * @param iDatasetId
     *            the dataset id
     * @param iRelease
     *            the release
     * @param iRevision
     *            the revision
     * @return a DataType object
     */
    public DataType queryDataTypeByMissionDatasetReleaseRevision(
		String iMissionName, String iDatasetId, Integer iRelease,
		Integer iRevision);

    /**
     * Returns the distinct mission name, dataset id, release and revision
     * combinations of the DataTypes that have ImportLogs referencing IngestQueues.
     * @return the list of distinct DataType combinations
     */
    public List queryDataTypesPendingIngestion();
}
