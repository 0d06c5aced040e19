package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IDataSupplierDAO;
import esac.archive.epsa.persistence.model.DataSupplier;
import esac.archive.epsa.persistence.model.Dataset;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Hibernate DAO for DataSupplier records. Lookups go through criteria queries built from
 * getPersistentClass, and deletions go through the inherited delete.
 */
public class DataSupplierDAOImpl extends AbstractHibernateDAOImpl implements IDataSupplierDAO {
	private static Log log=LogFactory.getLog(DataSupplierDAOImpl.class);
	
	public final Class<DataSupplier> getPersistentClass() {
		return DataSupplier.class;
	}
	
	/**
	 * Retrieves an {@link esac.archive.epsa.persistence.model.DataSupplier} object with empty (null) properties, indicating it's a new model to be filled up.
	 * @return	DataSupplier object of the model with null properties.
	 */
	@Override
	public final DataSupplier getEmptyDataSupplier() {
		log.debug("Into DataSupplierDAOImpl.getEmptyDataSupplier");
		return new DataSupplier();
	}
	
	/**
	 * Deletes all DataSupplier objects related to the input Dataset (parameter of the method) from the host persistence
	 * mechanism (the DataSupplier should be deleted in cascade if this behavior is enabled for mapped classes).
	 *  
	 * @param dataset The input {@link esac.archive.epsa.persistence.model.Dataset} to search the DataSuppliers for and delete them.
	 */
	@Override
	public final void deleteDataSuppliersByDataset(Dataset dataset) {
		log.debug("Into DataSupplierDAOImpl.deleteDataSuppliersByDataset");
		if ( dataset != null ) {
			// The suppliers are taken from the dataset's loaded collection and are not queried, so
			// only the suppliers attached to this Dataset instance are deleted.
			Set<DataSupplier> dataSuppliers = dataset.getDataSuppliers();
			// A null dataset or a null collection means nothing to delete and is not an error.
			if ( dataSuppliers != null ) {
				Iterator<DataSupplier> it = dataSuppliers.iterator();
				while ( it.hasNext() ) {
					// Each supplier is deleted one at a time. The dataset's collection is left
					// unchanged, so the caller still holds references to the deleted rows.
					delete(it.next());
				}
			}
		}
	}
	
	/**
	 * Returns the DataSupplier which internal identifier matches both 'fullName' and 'Id' 
	 * (parameters of the method) from the host persistence mechanism.
	 * 
	 * @param fullName	The 'fullName' attribute of the DataSupplier object to find and return
	 * @param datasetId	The 'datasetId' attribute of the DataSupplier object to find and return
	 * @return	DataSupplier which internal identifier (pair of values 'fullName', 'Id') matches the values given (parameters)
	 */
	@Override
	public final DataSupplier queryDataSupplierByDatasetIdAndFullName(String datasetId, String fullName) {
		log.debug("Into DataSupplierDAOImpl.queryDataSupplierByDatasetIdAndFullName("+datasetId+","+fullName+")");
		
		// Both keys are required. If either is null the query is skipped and null is returned.
		if (datasetId == null || fullName == null) return null;
		
		DetachedCriteria dc = DetachedCriteria.forClass(getPersistentClass());
		dc.add(Restrictions.eq("fullName", fullName));
		
		// The alias joins the owning dataset so that it can be filtered on the dataset's
		// datasetId.
		dc.createAlias( "dataset", "dataset" );
		dc.add( Restrictions.eq( "dataset.datasetId", datasetId ) );
		
		List dataSupplierList = executeCriteriaQuery(dc);
		
		// An empty or missing result maps to null. If several rows match, the first is returned
		// without any warning.
		if ( dataSupplierList == null || dataSupplierList.size() == 0 ) return null;
		
		return (DataSupplier)dataSupplierList.get(0);
		
	}
	
}
