/*
 * Handles DatasetInstrument entities through the inherited Hibernate helpers, which learn the
 * entity type from getPersistentClass. Besides creating blank instances, it removes every
 * instrument link of a given dataset by walking the dataset's own collection and deleting each
 * element. A null dataset or a null collection turns the delete into a no-op.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IDatasetInstrumentDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.DatasetInstrument;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class handles all database operations on DatasetInstrument objects.
 * 
 */
public class DatasetInstrumentDAOImpl extends AbstractHibernateDAOImpl implements IDatasetInstrumentDAO{
	
	/** Logger object **/
	private static Log log = LogFactory.getLog(DatasetInstrumentDAOImpl.class);
	
    /* (non-Javadoc)
     * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
     */
    public final Class<DatasetInstrument> getPersistentClass() { 
		return DatasetInstrument.class; 
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetInstrumentDAO#getEmptyDatasetInstrument()
	 */
	public final DatasetInstrument getEmptyDatasetInstrument() {
		log.debug("Into DatasetInstrumentDAOImpl.getEmptyDatasetInstrument");
		return new DatasetInstrument();
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IDatasetInstrumentDAO#deleteDatasetInstrumentsByDataset(esac.archive.epsa.persistence.model.Dataset)
	 */
	public final void deleteDatasetInstrumentsByDataset(Dataset dataset) {
		log.debug("Into DatasetInstrumentDAOImpl.deleteDatasetInstrumentsByDataset");
		if(dataset != null){
			Set<DatasetInstrument> datasetInstruments = dataset.getDatasetInstruments();
			if(datasetInstruments != null){
				// Each link is removed by a separate inherited delete call made while iterating
				// the dataset's set. This method does not remove the links from the set itself, so
				// a caller holding the dataset still sees them in memory.
				for(DatasetInstrument datasetInstrument : datasetInstruments){
					// delete each object
					this.delete(datasetInstrument);
				}
			}
		}
	}
}
