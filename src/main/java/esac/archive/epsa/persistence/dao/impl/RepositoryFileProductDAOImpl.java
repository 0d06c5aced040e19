/*
 * Hibernate data access for RepositoryFileProduct, the link rows between products and repository
 * files. Besides creating an empty link object, it finds one link by dataset, product id, file
 * path and file name. To do this it joins both sides of the link, and each side's dataset, through
 * criteria aliases, then runs the query with the inherited executeCriteriaQuery.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IRepositoryFileProductDAO;
import esac.archive.epsa.persistence.model.RepositoryFileProduct;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class RepositoryFileProductDAOImpl extends AbstractHibernateDAOImpl implements IRepositoryFileProductDAO {
    
    private static Log log = LogFactory.getLog(RepositoryFileProductDAOImpl.class);
    
    public final Class<RepositoryFileProduct> getPersistentClass() {
        return RepositoryFileProduct.class;
    }
    
    public final RepositoryFileProduct getEmptyRepositoryFileProduct() {
        log.debug("Into RepositoryFileProductDAOImpl.getEmptyRepositoryFileProduct");
        return new RepositoryFileProduct();
    }

    /**
     * Returns null if any of the four arguments is null or no row matches. With several matches it
     * logs a warning and returns the first element of the result list.
     */
    @Override
    public final RepositoryFileProduct queryRepositoryFileProductByDatasetAndProductIdAndPathAndFileName(String datasetId, String productId, String filePath, String fileName) {
        
        log.debug("Into RepositoryFileProductDAOImpl.queryRepositoryFileProductByDatasetAndProductIdAndPathAndFileName()");

        List repositoryFileProductList = null;
        
        if ((datasetId != null) && (productId != null) && (filePath != null) && (fileName != null)) {
            
            DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());
            
            criteria.createAlias("product", "product");
            criteria.createAlias("repositoryFile", "repositoryFile");
            // The dataset is reached by two paths, through the product and through the repository
            // file, and each path needs its own alias name so both can be restricted separately.
            criteria.createAlias("product.dataset", "productdataset");
            criteria.createAlias("repositoryFile.dataset", "repositoryFiledataset");
            criteria.add(Restrictions.eq("repositoryFile.filePath", filePath));
            criteria.add(Restrictions.eq("repositoryFile.fileName", fileName));
            // The same datasetId is required on both sides, so a link whose product and file
            // belong to different datasets is never returned, even when product id, path and name
            // all match.
            criteria.add(Restrictions.eq("productdataset.datasetId", datasetId));
            criteria.add(Restrictions.eq("repositoryFiledataset.datasetId", datasetId));
            criteria.add(Restrictions.eq("product.productId", productId));

            repositoryFileProductList = executeCriteriaQuery(criteria);
            
            if ((repositoryFileProductList == null) || (repositoryFileProductList.size() == 0)) {
                return null;
            }
            
            if (repositoryFileProductList.size() > 1) {
                // The message names the query so duplicated links can be traced from the log.
                log.warn("WARNING: ProductPointer.queryRepositoryFileProductByDatasetAndProductIdAndPathAndFileName(" + datasetId + "," + productId + "," + filePath + "," + fileName
                        + ") returned more than 1 result.");
            }
            return (RepositoryFileProduct) repositoryFileProductList.get(0);
            
        } else {
            return null;
        }
    }
    
}
