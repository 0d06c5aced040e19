/*
 * Data-access object for ProductBrowseImage entries, each linking a product to a repository file.
 * It creates blank instances and deletes a product's browse images one by one. It also finds a
 * single image by dataset, product id, file path and file name with a criteria query that joins
 * both the product and the file to their datasets. Missing inputs return early.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IProductBrowseImageDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductBrowseImage;

import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ProductBrowseImageDAOImpl
extends
AbstractHibernateDAOImpl
implements
IProductBrowseImageDAO
{
	private static Log log = LogFactory.getLog(ProductBrowseImageDAOImpl.class);
	
	@SuppressWarnings("deprecation")
	public final Class<ProductBrowseImage> getPersistentClass(){
		return ProductBrowseImage.class;
	}
	
	
	@Override
	public final ProductBrowseImage getEmptyProductBrowseImage(){
		log.debug("Into ProductBrowseImageDAOImpl.getEmptyProductBrowseImage");
		
		ProductBrowseImage outputProductBrowseImage = new ProductBrowseImage();
		
		return outputProductBrowseImage;
	}
	
	
	@Override
	public final void deleteProductBrowseImageByProduct(Product product){
		log.debug("Into ProductBrowseImageDAOImpl.deleteProductBrowseImageByProduct");
		
		if (product==null)
			return;
		
		Set<ProductBrowseImage> productBrowseImageProducts = 
			product.getProductBrowseImages();
		
		if (productBrowseImageProducts==null)
			return;
		
		for (ProductBrowseImage productBrowseImageProduct : productBrowseImageProducts){
			if (productBrowseImageProduct!=null)
				this.delete(productBrowseImageProduct);
		}
	}
	
	
	@Override
	public final ProductBrowseImage queryProductBrowseImageByDatasetAndProductIdAndPathAndFileName(
		String datasetId, 
		String productId,
		String filePath, 
		String fileName){
		log.debug("Into ProductBrowseImageDAOImpl.queryProductBrowseImageByDatasetAndProductIdAndPathAndFileName()");
		
		// All four keys are required; any null returns null without running a query.
		if (datasetId==null || productId==null || filePath==null || fileName==null)
			return null;
		
		DetachedCriteria criteria = DetachedCriteria.forClass(
			getPersistentClass());
		
		criteria.createAlias("product", "product");
		criteria.createAlias("repositoryFile", "repositoryFile");
		// Two separate dataset aliases are needed because the product and the repository file each
		// reach a dataset by their own association; a single alias cannot be joined along both
		// paths.
		criteria.createAlias("product.dataset", "productdataset");
		criteria.createAlias("repositoryFile.dataset", "repositoryFiledataset");
		
		criteria.add(Restrictions.eq("repositoryFile.filePath", filePath));
		criteria.add(Restrictions.eq("repositoryFile.fileName", fileName));
		// Both datasets must carry the same datasetId, so an image whose file belongs to a
		// different dataset than its product is not matched.
		criteria.add(Restrictions.eq("productdataset.datasetId", datasetId));
		criteria.add(Restrictions.eq("repositoryFiledataset.datasetId", datasetId));
		criteria.add(Restrictions.eq("product.productId", productId));
		
		List productBrowseImageList = this.executeCriteriaQuery(criteria);
		
		if (productBrowseImageList==null || productBrowseImageList.size()==0)
			return null;
		
		// Several matches are logged as a warning, and the first list element is returned.
		if (productBrowseImageList.size()>1)
			log.warn(
				"WARNING: " +
				"ProductBrowseImage." +
				"queryProductBrowseImageByDatasetAndProductIdAndPathAndFileName(" +
				datasetId + "," +
				productId + "," +
				filePath + "," +
				fileName + ")" +
				" returned more than 1 result.");
		
		ProductBrowseImage outputProductBrowseImage = (ProductBrowseImage) productBrowseImageList.get(0);
		
		return outputProductBrowseImage;
	}
	
	
}
