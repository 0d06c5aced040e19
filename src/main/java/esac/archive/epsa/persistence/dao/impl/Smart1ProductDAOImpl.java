/*
 * Hibernate data access for Smart1Product records attached to a generic Product. It creates empty
 * instances, deletes all Smart1 records of a product, and finds one record by product id and
 * dataset id. The lookup joins Smart1Product to its product and to the product's dataset through
 * criteria aliases, then runs through the inherited executeCriteriaQuery.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.ISmart1ProductDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.Smart1Product;

import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class Smart1ProductDAOImpl extends AbstractHibernateDAOImpl implements ISmart1ProductDAO {

	private static Log log = LogFactory.getLog(Smart1ProductDAOImpl.class);
	
	public final Class<Smart1Product> getPersistentClass() {
		return Smart1Product.class;
	}

	/**
	 * Returns a new, unsaved Smart1Product built with its no-argument constructor.
	 */
	public final Smart1Product getEmptySmart1Product() {
		log.debug("Into Smart1ProductDAOImpl.getEmptySmart1Product");
		return new Smart1Product();
	}

	/**
	 * Deletes each element of the product's smart1Products set through the inherited delete; a
	 * null product or a null set does nothing.
	 */
	public final void deleteSmart1ProductsByProduct(Product product) {
		log.debug("Into Smart1ProductDAOImpl.deleteSmart1ProductsByProduct");
		
		if (product != null){
			
			Set <Smart1Product> smart1Products = product.getSmart1Products();

			if (smart1Products != null)
				for (Smart1Product smart1Product : smart1Products){
					
					delete(smart1Product);
					
				}
		}
		
	}

	/**
	 * Returns null if either id is null or nothing matches. With several matches it returns the
	 * first element of the result list and logs no warning.
	 */
	public final Smart1Product querySmart1ProductByIdAndDatasetId(String productId, String datasetId) {
		
		log.debug("Into Smart1ProductDAOImpl.querySmart1ProductByIdAndDatasetId(" + productId + "," + datasetId + ")");
		
		List smart1ProductList = null;
		
		if ((productId!=null)&&(datasetId!=null)){
			
			DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());
			criteria.add(Restrictions.eq("product.productId", productId));
			criteria.createAlias("product", "product");
			criteria.createAlias("product.dataset", "productdataset");
			
			// The dataset is matched through the product, so a Smart1Product counts as belonging
			// to whatever dataset its product is in.
			criteria.add(Restrictions.eq("productdataset.datasetId", datasetId));			
			smart1ProductList = executeCriteriaQuery(criteria);
			
			if (smart1ProductList == null || smart1ProductList.size() == 0)
				return null;
			
			return (Smart1Product) smart1ProductList.get(0);
		}
		else{
			return null;
		}
		
	}
	
}
