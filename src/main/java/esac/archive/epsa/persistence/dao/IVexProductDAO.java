package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.VexProduct;

/** 
 * VexProductDAO interface. This interface defines every method to access to the database record set 
 * of a VexProduct, as well as the method to get an empty object of the VexProduct type. 
 *
 */
public interface IVexProductDAO extends IHibernateDAO {
	
	/**
	 * Retrieves an {@link esac.archive.epsa.persistence.model.VexProduct} object with empty (null) properties, indicating it's a new model to be filled up.
	 * @return	VexProduct object of the model with null properties.
	 */
	public VexProduct getEmptyVexProduct();
	
	/**
	 * Deletes all VexProduct objects related to the input Product (parameter of the method) from the host persistence
	 *  mechanism (the VexProduct should be deleted in cascade if this behaviour is enabled for mapped classes).
	 *  
	 * @param product The input {@link esac.archive.epsa.persistence.model.Product} to search the VexProducts for and delete them.
	 */
	public void deleteVexProductsByProduct(Product product);
	
	/**
	 * Returns the VexProduct which internal identifier matches both 'Id' and 'DatasetId' 
	 * (parameters of the method) from the host persistence mechanism.
	 * 
	 * @param VexProductId	The 'Id' attribute of the VexProduct object to find and return
	 * @param VexProductDatasetId	The 'DatasetId' attribute of the VexProduct object to find and return 
	 * @return	VexProduct which internal identifier (pair of values 'Id', 'DatasetId') matches the values given (parameters)
	 */
	public VexProduct queryVexProductByIdAndDatasetId(String VexProductId, String VexProductDatasetId); 
}
