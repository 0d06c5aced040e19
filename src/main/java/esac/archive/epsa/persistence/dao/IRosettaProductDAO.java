package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.RosettaProduct;

/** 
 * RosettaProductDAO interface. This interface defines every method to access to the database record set 
 * of a RosettaProduct, as well as the method to get an empty object of the RosettaProduct type. 
 *
 */
public interface IRosettaProductDAO extends IHibernateDAO {
	
	/**
	 * Retrieves an {@link esac.archive.epsa.persistence.model.RosettaProduct} object with empty (null) properties, indicating it's a new model to be filled up.
	 * @return	RosettaProduct object of the model with null properties.
	 */
	public RosettaProduct getEmptyRosettaProduct();
	
	/**
	 * Deletes all RosettaProduct objects related to the input Product (parameter of the method) from the host persistence
	 *  mechanism (the RosettaProduct should be deleted in cascade if this behaviour is enabled for mapped classes).
	 *  
	 * @param product The input {@link esac.archive.epsa.persistence.model.Product} to search the RosettaProducts for and delete them.
	 */
	public void deleteRosettaProductsByProduct(Product product);
	
	/**
	 * Returns the RosettaProduct which internal identifier matches both 'Id' and 'DatasetId' 
	 * (parameters of the method) from the host persistence mechanism.
	 * 
	 * @param rosettaProductId	The 'Id' attribute of the RosettaProduct object to find and return
	 * @param rosettaProductDatasetId	The 'DatasetId' attribute of the RosettaProduct object to find and return 
	 * @return	RosettaProduct which internal identifier (pair of values 'Id', 'DatasetId') matches the values given (parameters)
	 */
	public RosettaProduct queryRosettaProductByIdAndDatasetId(String rosettaProductId, String rosettaProductDatasetId); 
}
