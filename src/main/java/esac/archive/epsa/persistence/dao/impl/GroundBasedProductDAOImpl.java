/*
 * Reads and deletes GroundBasedProduct rows tied to a Product through the inherited Hibernate DAO
 * helpers. Deletion iterates the product's own set of GroundBasedProducts instead of running a
 * query. Lookup uses a criteria query that joins each GroundBasedProduct to its product and that
 * product's dataset, so a row is selected by the pair of product id and dataset id.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IGroundBasedProductDAO;
import esac.archive.epsa.persistence.model.GroundBasedProduct;
import esac.archive.epsa.persistence.model.Product;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class GroundBasedProductDAOImpl extends AbstractHibernateDAOImpl implements
		IGroundBasedProductDAO {

	private static Log log = LogFactory.getLog(GroundBasedProductDAOImpl.class);

	public final Class<GroundBasedProduct> getPersistentClass() {
		return GroundBasedProduct.class;
	}

	public final GroundBasedProduct getEmptyGroundBasedProduct() {
		log.debug("Into GroundBasedProductDAOImpl.getEmptyGroundBasedProduct");
		return new GroundBasedProduct();
	}
	
	/**
	 * A null product or a null set is a no-op. Otherwise every element of the set goes to the
	 * inherited delete, one at a time.
	 */
	public final void deleteGroundBasedProductsByProduct(Product product) {
		log.debug("Into GroundBasedProductDAOImpl.deleteGroundBasedProductsByProduct");
		if(product != null) {
			Set<GroundBasedProduct> groundBasedProducts = product.getGroundBasedProducts();
			if(groundBasedProducts != null) {
				Iterator<GroundBasedProduct> groundBasedProductsIte = groundBasedProducts.iterator();
				while (groundBasedProductsIte.hasNext()) {
					delete(groundBasedProductsIte.next());
				}
			}
		}
	}
	
	public final GroundBasedProduct queryGroundBasedProductByIdAndDatasetId(String productId, String datasetId)
	{
		log.debug("Into GroundBasedProductDAOImpl.queryGroundBasedProductByIdAndDatasetId(" + productId + "," + datasetId + ")");
		// Both ids must be non-null; either one missing gives null without a query.
		if (productId == null || datasetId == null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass (getPersistentClass());
        criteria.add( Restrictions.eq("product.productId", productId) );
        // The aliases join to the product and on to its dataset, so productId and datasetId must
        // both match on the same product.
        criteria.createAlias("product", "product");
        criteria.createAlias("product.dataset", "productdataset");
        criteria.add(Restrictions.eq("productdataset.datasetId",datasetId));
		List groundBasedProductList = executeCriteriaQuery( criteria );
		
		// No match gives null. Several matches silently yield the first, with no warning logged.
		if (groundBasedProductList == null || groundBasedProductList.size() == 0) {
			return null;
		}
		
		return (GroundBasedProduct) groundBasedProductList.get(0);
	}
}
