/*
 * Reads and deletes GiottoProduct rows tied to a Product through the inherited Hibernate DAO
 * helpers. Deletion walks the product's own set of GiottoProducts rather than querying for them.
 * Lookup builds a criteria query that joins each GiottoProduct to its product and that product to
 * its dataset.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IGiottoProductDAO;
import esac.archive.epsa.persistence.model.GiottoProduct;
import esac.archive.epsa.persistence.model.Product;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class GiottoProductDAOImpl extends AbstractHibernateDAOImpl implements
		IGiottoProductDAO {

	private static Log log = LogFactory.getLog(GiottoProductDAOImpl.class);

	public final Class<GiottoProduct> getPersistentClass() {
		return GiottoProduct.class;
	}

	public final GiottoProduct getEmptyGiottoProduct() {
		log.debug("Into GiottoProductDAOImpl.getEmptyGiottoProduct");
		return new GiottoProduct();
	}
	
	/**
	 * A null product or a null set does nothing. Otherwise each element of the set is passed to
	 * the inherited delete, one call per element.
	 */
	public final void deleteGiottoProductsByProduct(Product product) {
		log.debug("Into GiottoProductDAOImpl.deleteGiottoProductsByProduct");
		if(product != null) {
			Set<GiottoProduct> giottoProducts = product.getGiottoProducts();
			if(giottoProducts != null) {
				Iterator<GiottoProduct> giottoProductsIte = giottoProducts.iterator();
				while (giottoProductsIte.hasNext()) {
					delete(giottoProductsIte.next());
				}
			}
		}
	}
	
	public final GiottoProduct queryGiottoProductByIdAndDatasetId(String productId, String datasetId)
	{
		log.debug("Into GiottoProductDAOImpl.queryGiottoProductByIdAndDatasetId(" + productId + "," + datasetId + ")");
		// Both ids are required; if either is null, null is returned without querying.
		if (productId == null || datasetId == null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass (getPersistentClass());
        criteria.add( Restrictions.eq("product.productId", productId) );
        // The two aliases join GiottoProduct to its product and the product to its dataset. The
        // query then matches only rows whose product has the given productId within the given
        // datasetId.
        criteria.createAlias("product", "product");
        criteria.createAlias("product.dataset", "productdataset");
        criteria.add(Restrictions.eq("productdataset.datasetId",datasetId));
		List giottoProductList = executeCriteriaQuery( criteria );
		
		// An empty result gives null. With several matches the first is returned without any
		// warning, unlike the single-result lookups that log one.
		if (giottoProductList == null || giottoProductList.size() == 0) {
			return null;
		}
		
		return (GiottoProduct) giottoProductList.get(0);
	}
}
