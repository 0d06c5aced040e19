/*
 * Hibernate data access for RosettaProduct records attached to a generic Product. It creates empty
 * instances, deletes all Rosetta records of a product, and finds one record by product id and
 * dataset id. The lookup joins RosettaProduct to its product and to the product's dataset through
 * criteria aliases, then runs through the inherited executeCriteriaQuery.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IRosettaProductDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.RosettaProduct;

import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class RosettaProductDAOImpl extends AbstractHibernateDAOImpl implements IRosettaProductDAO {

	private static Log log = LogFactory.getLog(RosettaProductDAOImpl.class);
	
	public final Class<RosettaProduct> getPersistentClass() {
		return RosettaProduct.class;
	}

	/**
	 * Returns a new, unsaved RosettaProduct built with its no-argument constructor.
	 */
	public final RosettaProduct getEmptyRosettaProduct() {
		log.debug("Into RosettaProductDAOImpl.getEmptyRosettaProduct");
		return new RosettaProduct();
	}

	/**
	 * Deletes each element of the product's rosettaProducts set through the inherited delete; a
	 * null product or a null set does nothing.
	 */
	public final void deleteRosettaProductsByProduct(Product product) {
		log.debug("Into RosettaProductDAOImpl.deleteRosettaProductsByProduct");
		
		if (product != null){
			
			Set <RosettaProduct> rosettaProducts = product.getRosettaProducts();

			if (rosettaProducts != null)
				for (RosettaProduct rosettaProduct : rosettaProducts){
					
					delete(rosettaProduct);
					
				}
		}
		
	}

	/**
	 * Returns null if either id is null or nothing matches. With several matches it returns the
	 * first element of the result list and logs no warning.
	 */
	public final RosettaProduct queryRosettaProductByIdAndDatasetId(String productId, String datasetId) {
		
		log.debug("Into RosettaProductDAOImpl.queryRosettaProductByIdAndDatasetId(" + productId + "," + datasetId + ")");
		
		List rosettaProductList = null;
		
		if ((productId!=null)&&(datasetId!=null)){
			
			DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());
			criteria.add(Restrictions.eq("product.productId", productId));
			criteria.createAlias("product", "product");
			criteria.createAlias("product.dataset", "productdataset");
			
			// The dataset is matched through the product, so a RosettaProduct counts as belonging
			// to whatever dataset its product is in.
			criteria.add(Restrictions.eq("productdataset.datasetId", datasetId));			
			rosettaProductList = executeCriteriaQuery(criteria);
			
			if (rosettaProductList == null || rosettaProductList.size() == 0)
				return null;
			
			return (RosettaProduct) rosettaProductList.get(0);
		}
		else{
			return null;
		}
		
	}
	
}
