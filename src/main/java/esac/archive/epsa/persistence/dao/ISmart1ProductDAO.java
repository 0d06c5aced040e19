package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.Smart1Product;

/** 
 * Smart1ProductDAO interface. This interface defines every method to access to the database record set 
 * of a Smart1Product, as well as the method to get an empty object of the Smart1Product type. 
 *
 */
public interface ISmart1ProductDAO extends IHibernateDAO {
	
	/**
	 * Retrieves an {@link esac.archive.epsa.persistence.model.Smart1Product} object with empty (null) properties, indicating it's a new model to be filled up.
	 * @return	Smart1Product object of the model with null properties.
	 */
	public Smart1Product getEmptySmart1Product();
	
	/**
	 * Deletes all Smart1Product objects related to the input Product (parameter of the method) from the host persistence
	 *  mechanism (the Smart1Product should be deleted in cascade if this behaviour is enabled for mapped classes).
	 *  
	 * @param product The input {@link esac.archive.epsa.persistence.model.Product} to search the Smart1Products for and delete them.
	 */
	public void deleteSmart1ProductsByProduct(Product product);
	
	/**
	 * Returns the Smart1Product which internal identifier matches both 'Id' and 'DatasetId' 
	 * (parameters of the method) from the host persistence mechanism.
	 * 
	 * @param smart1ProductId	The 'Id' attribute of the Smart1Product object to find and return
	 * @param smart1ProductDatasetId	The 'DatasetId' attribute of the Smart1Product object to find and return 
	 * @return	Smart1Product which internal identifier (pair of values 'Id', 'DatasetId') matches the values given (parameters)
	 */
	public Smart1Product querySmart1ProductByIdAndDatasetId(String smart1ProductId, String smart1ProductDatasetId); 
}
