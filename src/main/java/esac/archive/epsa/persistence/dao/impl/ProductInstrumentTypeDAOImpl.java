/*
 * Deletes ProductInstrumentType rows belonging to one product, and creates blank instances.
 * ProductDAOImpl calls the delete method as one step of removing a product.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IProductInstrumentTypeDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductInstrumentType;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Implementation of IProductInstrumentTypeDAO for SQL scenarios. 
 */
public class ProductInstrumentTypeDAOImpl extends AbstractHibernateDAOImpl 
implements IProductInstrumentTypeDAO {

	/** For logging purposes. */
	private static Log log = 
		LogFactory.getLog(ProductInstrumentTypeDAOImpl.class);

	/**
	 * Get the persistent class of this DAO's object.
	 * @return The Class of ProductInstrumentType.
	 */
	public final Class<ProductInstrumentType> getPersistentClass() {
		// Entity class that the inherited Hibernate helpers work on.
		return ProductInstrumentType.class;
	}

	@Override
	public final ProductInstrumentType getEmptyProductInstrumentType() {

		log.debug("Into ProductInstrumentTypeDAOImpl.getEmptyProductInstrumentType");

		return new ProductInstrumentType();
	}

	@Override
	public final void deleteProductInstrumentTypesByProduct(
		final Product product) {

		log.debug("Into ProductInstrumentTypeDAOImpl.deleteProductInstrumentTypesByProduct");

		// A null product, or one with no instrument-type set, deletes nothing.
		if (product != null) {

			// Get to-be-deleted product-instrument-types:
			Set<ProductInstrumentType> productInstrumentType = 
				product.getProductInstrumentTypes();
			
			if (productInstrumentType != null) {
				
				// Each element is deleted one by one through the inherited delete. The product's
				// in-memory set itself is not cleared.
				for (ProductInstrumentType productInstrumentTypes : productInstrumentType) {
					
					delete(productInstrumentTypes);
				}
			}
		}
	}
}
