/*
 * Data-access object for MexProduct rows tied to a Product. It creates blank instances, deletes
 * every MexProduct in a product's collection one by one, and finds one by product id and dataset
 * id. The lookup uses a Hibernate criteria query that joins through the product to its dataset. A
 * null input makes each method return early without touching the database.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IMexProductDAO;
import esac.archive.epsa.persistence.model.MexProduct;
import esac.archive.epsa.persistence.model.Product;

import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

@SuppressWarnings("deprecation")
public class MexProductDAOImpl
extends
AbstractHibernateDAOImpl
implements
IMexProductDAO {
	private static Log log = LogFactory.getLog(MexProductDAOImpl.class);
	
	public final Class<MexProduct> getPersistentClass(){
		return MexProduct.class;
	}
	
	
	@Override
	public final MexProduct getEmptyMexProduct(){
		log.debug("Into MexProductDAOImpl.getEmptyMexProduct");
		
		MexProduct outputMexProduct = new MexProduct();
		
		return outputMexProduct;
	}
	
	@Override
	public final void deleteMexProductsByProduct(Product product){
		log.debug("Into MexProductDAOImpl.deleteMexProductsByProduct");
		
		if (product==null)
			return;
		
		Set<MexProduct> mexProducts = 
			product.getMexProducts();
		
		if (mexProducts==null)
			return;
		
		for (MexProduct mexProduct : mexProducts)
			this.delete(mexProduct);
	}
	
	
	@Override
	public final MexProduct queryMexProductByIdAndDatasetId(String productId, String datasetId){
		log.debug("Into MexProductDAOImpl.queryMexProductByIdAndDatasetId(" + productId + "," + datasetId + ")");
		
		if (productId==null || datasetId==null)
			return null;
		
		// The criteria root is the class returned by getPersistentClass, here MexProduct.
		DetachedCriteria criteria = DetachedCriteria.forClass(
			getPersistentClass());
		
		criteria.add(Restrictions.eq("product.productId", productId));													

		// The alias has the same name as the property, so the restriction on "product.productId"
		// above and the dataset alias below both resolve through this join. Criteria are resolved
		// when the query runs, not when each one is added.
		criteria.createAlias("product", "product");
		criteria.createAlias("product.dataset", "productdataset");
		
		criteria.add(Restrictions.eq("productdataset.datasetId", datasetId));													

		List mexProductList = this.executeCriteriaQuery(criteria);
		
		// No match returns null; if several match, the first list element is returned without a
		// warning.
		if (mexProductList==null || mexProductList.size()==0)
			return null;
		
		MexProduct outputMexProduct = (MexProduct) mexProductList.get(0);
		
		return outputMexProduct;
	}
}
