package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IDataProducerDAO;
import esac.archive.epsa.persistence.model.DataProducer;
import esac.archive.epsa.persistence.model.Dataset;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Hibernate DAO for DataProducer records. Lookups go through criteria queries built from
 * getPersistentClass, and deletions go through the inherited delete.
 */
public class DataProducerDAOImpl extends AbstractHibernateDAOImpl implements IDataProducerDAO {
	private static Log log=LogFactory.getLog(DataProducerDAOImpl.class);
	
	public final Class<DataProducer> getPersistentClass() {
		return DataProducer.class;
	}
	
	/**
	 * Retrieves an {@link esac.archive.epsa.persistence.model.DataProducer} object with empty (null) properties, indicating it's a new model to be filled up.
	 * @return	DataProducer object of the model with null properties.
	 */
	@Override
	public final DataProducer getEmptyDataProducer() {
		log.debug("Into DataProducerDAOImpl.getEmptyDataProducer");
		return new DataProducer();
	}
	
	/**
	 * Deletes all DataProducer objects related to the input Dataset (parameter of the method) from the host persistence
	 * mechanism (the DataProducer should be deleted in cascade if this behavior is enabled for mapped classes).
	 *  
	 * @param dataset The input {@link esac.archive.epsa.persistence.model.Dataset} to search the DataProducers for and delete them.
	 */
	@Override
	public final void deleteDataProducersByDataset(Dataset dataset) {
		log.debug("Into DataProducerDAOImpl.deleteDataProducersByDataset");
		if ( dataset != null ) {
			// The producers are taken from the dataset's own collection and are not queried, so
			// only those already loaded on the given Dataset are deleted.
			Set<DataProducer> dataProducers = dataset.getDataProducers();
			// A null dataset or a null collection means nothing to delete and is not an error.
			if ( dataProducers != null ) {
				Iterator<DataProducer> it = dataProducers.iterator();
				while ( it.hasNext() ) {
					// Each producer is deleted one at a time. The collection on the dataset is not
					// emptied here, so the caller still holds references to the deleted rows.
					delete(it.next());
				}
			}
		}
	}
	
	/**
	 * Returns the DataProducer which internal identifier matches both 'fullName' and 'Id' 
	 * (parameters of the method) from the host persistence mechanism.
	 * 
	 * @param fullName	The 'fullName' attribute of the DataProducer object to find and return
	 * @param datasetId	The 'datasetId' attribute of the DataProducer object to find and return
	 * @return	DataProducer which internal identifier (pair of values 'fullName', 'Id') matches the values given (parameters)
	 */
	@Override
	public final DataProducer queryDataProducerByDatasetIdAndFullName(String datasetId, String fullName) {
		log.debug("Into DataProducerDAOImpl.queryDataProducerByDatasetIdAndFullName("+datasetId+","+fullName+")");
		
		// Both keys are required. If either is null the query is skipped and null is returned.
		if (datasetId == null || fullName == null) return null;
		
		DetachedCriteria dc = DetachedCriteria.forClass(getPersistentClass());
		dc.add(Restrictions.eq("fullName", fullName));
		
		// The alias joins the owning dataset so that it can be filtered on the dataset's datasetId
		// and not on its internal key.
		dc.createAlias( "dataset", "dataset" );
		dc.add( Restrictions.eq( "dataset.datasetId", datasetId ) );
		
		List dataProducerList = executeCriteriaQuery(dc);
		
		// An empty or missing result maps to null. If several rows match, the first is returned
		// without any warning.
		if ( dataProducerList == null || dataProducerList.size() == 0 ) return null;
		
		return (DataProducer)dataProducerList.get(0);
		
	}
	
}
