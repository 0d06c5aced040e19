/*
 * Handles DatasetGroupAccess entities through the inherited Hibernate helpers, which learn the
 * entity type from getPersistentClass. Besides creating blank instances, it removes all group
 * access entries of a given dataset by walking the dataset's own collection and deleting each
 * element. A null dataset or a null collection turns the delete into a no-op.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IDatasetGroupAccessDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.DatasetGroupAccess;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class handles all database operations on DatasetGroupAccess objects.
 * 
 */
public class DatasetGroupAccessDAOImpl extends AbstractHibernateDAOImpl implements IDatasetGroupAccessDAO{
	
	/** Logger object **/
	private static Log log = LogFactory.getLog(DatasetGroupAccessDAOImpl.class);
	
    /* (non-Javadoc)
     * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
     */
    public final Class<DatasetGroupAccess> getPersistentClass() { 
		return DatasetGroupAccess.class; 
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetGroupAccessDAO#getEmptyDatasetGroupAccess()
	 */
	public final DatasetGroupAccess getEmptyDatasetGroupAccess() {
		log.debug("Into DatasetGroupAccessDAOImpl.getEmptyDatasetGroupAccess");
		return new DatasetGroupAccess();
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetGroupAccessDAO#deleteDatasetGroupAccessByDataset(Dataset)
	 */
	public final void deleteDatasetGroupAccessByDataset(Dataset dataset) {
		log.debug("Into DatasetGroupAccessDAOImpl.deleteDatasetGroupAccessByDataset");
		if(dataset != null){
			Set<DatasetGroupAccess> datasetGroupAccesses = dataset.getDatasetGroupAccesses();
			if(datasetGroupAccesses != null){
				// Each entry is removed by a separate inherited delete call made while iterating
				// the dataset's set. This method does not remove the entries from the set itself,
				// so a caller holding the dataset still sees them in memory.
				for(DatasetGroupAccess datasetGroupAccess : datasetGroupAccesses){
					// delete each object
					this.delete(datasetGroupAccess);
				}
			}
		}
	}
}
