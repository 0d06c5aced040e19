/*
 * Stores and removes ProductBrowseImageProduct rows through the HibernateTemplate inherited from
 * AbstractDAOImpl, and builds empty instances for callers to fill.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.epsa.persistence.dao.IProductBrowseImageProductDAO;
import esac.archive.epsa.persistence.model.ProductBrowseImageProduct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProductBrowseImageProductDAOImpl extends AbstractDAOImpl implements IProductBrowseImageProductDAO {

	private static Log log = LogFactory.getLog(ProductBrowseImageProductDAOImpl.class);

	public final Class<ProductBrowseImageProduct> getPersistentClass() {
        return ProductBrowseImageProduct.class;
    }
	
	public final ProductBrowseImageProduct getEmptyProductBrowseImageProduct() {
		log.debug("Into ProductBrowseImageProductDAOImpl.getEmptyProductBrowseImageProduct");
		
		// Only constructs the object; nothing is persisted until it is passed to
		// insertOrUpdateProductBrowseImageProduct.
		return new ProductBrowseImageProduct();
	}

	public final void deleteProductBrowseImageProduct(ProductBrowseImageProduct productBrowseImageProduct) {
		log.debug("Into ProductBrowseImageProduct.deleteProductBrowseImageProduct");
		getHibernateTemplate().delete(productBrowseImageProduct);
	}

	public final void insertOrUpdateProductBrowseImageProduct(ProductBrowseImageProduct productBrowseImageProduct) {
		log.debug("Into ProductBrowseImageProductDAOImpl.insertOrUpdateProductBrowseImageProduct");
		
		// Hibernate chooses between insert and update from the object's identifier state. The
		// fully qualified class name passed first is the entity name Hibernate gives a mapped
		// class by default.
		getHibernateTemplate().saveOrUpdate(ProductBrowseImageProduct.class.getName(), productBrowseImageProduct);
	}
}
