/*
 * Hibernate data access for VexProduct records attached to a generic Product. It creates empty
 * instances, deletes all Vex records of a product, and finds one record by product id and dataset
 * id. The lookup joins VexProduct to its product and to the product's dataset through criteria
 * aliases, then runs through the inherited executeCriteriaQuery.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IVexProductDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.VexProduct;

import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class VexProductDAOImpl extends AbstractHibernateDAOImpl implements IVexProductDAO {

	private static Log log = LogFactory.getLog(VexProductDAOImpl.class);
	
	public final Class<VexProduct> getPersistentClass() {
		return VexProduct.class;
	}

	/**
	 * Returns a new, unsaved VexProduct built with its no-argument constructor.
	 */
	public final VexProduct getEmptyVexProduct() {
		log.debug("Into VexProductDAOImpl.getEmptyVexProduct");
		return new VexProduct();
	}

	/**
	 * Deletes each element of the product's vexProducts set through the inherited delete; a null
	 * product or a null set does nothing.
	 */
	public final void deleteVexProductsByProduct(Product product) {
		log.debug("Into VexProductDAOImpl.deleteVexProductsByProduct");
		
		if (product != null){
			
			Set <VexProduct> vexProducts = product.getVexProducts();

			if (vexProducts != null)
				for (VexProduct vexProduct : vexProducts){
					
					delete(vexProduct);
					
				}
		}
		
	}

	/**
	 * Returns null if either id is null or nothing matches. With several matches it returns the
	 * first element of the result list and logs no warning.
	 */
	public final VexProduct queryVexProductByIdAndDatasetId(String productId, String datasetId) {
		
		log.debug("Into VexProductDAOImpl.queryVexProductByIdAndDatasetId(" + productId + "," + datasetId + ")");
		
		List vexProductList = null;
		
		if ((productId!=null)&&(datasetId!=null)){
			
			DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());
			criteria.add(Restrictions.eq("product.productId", productId));
			criteria.createAlias("product", "product");
			criteria.createAlias("product.dataset", "productdataset");
			
			// The dataset is matched through the product, so a VexProduct counts as belonging to
			// whatever dataset its product is in.
			criteria.add(Restrictions.eq("productdataset.datasetId", datasetId));			
			vexProductList = executeCriteriaQuery(criteria);
			
			if (vexProductList == null || vexProductList.size() == 0)
				return null;
			
			return (VexProduct) vexProductList.get(0);
		}
		else{
			return null;
		}
		
	}
	
}
