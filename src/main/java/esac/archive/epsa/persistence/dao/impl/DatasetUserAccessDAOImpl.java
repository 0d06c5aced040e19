/*
 * Handles DatasetUserAccess entities through the inherited Hibernate helpers, which learn the
 * entity type from getPersistentClass. Besides creating blank instances, it removes every user
 * access entry of a given dataset by walking the dataset's own collection and deleting each
 * element. A null dataset or a null collection turns the delete into a no-op.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IDatasetUserAccessDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.DatasetUserAccess;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class handles all database operations on DatasetUserAccess objects.
 * 
 */
public class DatasetUserAccessDAOImpl extends AbstractHibernateDAOImpl implements IDatasetUserAccessDAO{
	
	/** Logger object **/
	private static Log log = LogFactory.getLog(DatasetUserAccessDAOImpl.class);
	
    /* (non-Javadoc)
     * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
     */
    public final Class<DatasetUserAccess> getPersistentClass() { 
		return DatasetUserAccess.class; 
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetUserAccessDAO#getEmptyDatasetUserAccess()
	 */
	public final DatasetUserAccess getEmptyDatasetUserAccess() {
		log.debug("Into DatasetUserAccessDAOImpl.getEmptyDatasetUserAccess");
		return new DatasetUserAccess();
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetUserAccessDAO#deleteDatasetUserAccessByDataset(esac.archive.epsa.persistence.model.Dataset)
	 */
	public final void deleteDatasetUserAccessByDataset(Dataset dataset) {
		log.debug("Into DatasetUserAccessDAOImpl.deleteDatasetUserAccessByDataset");
		if(dataset != null){
			Set<DatasetUserAccess> datasetUserAccesses = dataset.getDatasetUserAccesses();
			if(datasetUserAccesses != null){
				// Each entry is removed by a separate inherited delete call made while iterating
				// the dataset's set. This method does not remove the entries from the set itself,
				// so a caller holding the dataset still sees them in memory.
				for(DatasetUserAccess datasetUserAccess : datasetUserAccesses){
					// delete each object
					this.delete(datasetUserAccess);
				}
			}
		}
	}
}
