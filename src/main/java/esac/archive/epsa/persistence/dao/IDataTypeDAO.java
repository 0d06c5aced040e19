package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.DataType;

import java.util.List;

/**
 * Data access for DataType rows, keyed by mission, dataset, release and revision.
 */
public interface IDataTypeDAO extends IHibernateDAO {

    public DataType getEmptyDataType();

    /**
     * All four values together pick one data type.
     */
    public DataType queryDataTypeByMissionDatasetReleaseRevision(String missionName, String datasetId, Integer release, Integer revision);

    /**
     * Returns an untyped list of data types still waiting for ingestion.
     */
    public List queryDataTypesPendingIngestion();
    
    /**
     * Narrower variant of the pending query, limited to urgent imported datasets.
     */
    public List queryDataTypesPendingIngestionForUrgentDatasetsImported();

}
