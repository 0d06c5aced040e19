/*
 * Data-access object for ProductChannelId entries held by a Product. It creates blank instances
 * and deletes all channel ids in a product's collection through the inherited delete, returning
 * quietly when the product or its set is null.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IProductChannelIdDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductChannelId;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProductChannelIdDAOImpl
extends
AbstractHibernateDAOImpl
implements
IProductChannelIdDAO
{
	private static Log log = LogFactory.getLog(ProductChannelIdDAOImpl.class);
	
	public final Class<ProductChannelId> getPersistentClass(){
		return ProductChannelId.class;
	}
	
	
	@Override
	public final ProductChannelId getEmptyProductChannelId(){
		log.debug("Into ProductChannelIdDAOImpl.getEmptyProductChannelId");
		
		ProductChannelId outputProductChannelId = new ProductChannelId();
		
		return outputProductChannelId;
	}
	
	@Override
	public final void deleteProductChannelIdsByProduct(Product product){
		log.debug("Into ProductChannelIdDAOImpl.deleteProductChannelIdsByProduct");
		
		if (product==null)
			return;
		
		Set<ProductChannelId> productChannelIds = 
			product.getProductChannelIds();
		
		if (productChannelIds==null)
			return;
		
		for (ProductChannelId productChannelId : productChannelIds)
			this.delete(productChannelId);
	}
	

}
