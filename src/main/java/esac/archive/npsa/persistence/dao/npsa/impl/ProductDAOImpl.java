package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.INpsaDAOService;
import esac.archive.npsa.persistence.dao.npsa.IProductDAO;
import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.Product;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Product DAO implementation
 */
public class ProductDAOImpl extends AbstractHibernateDAOImpl
	implements IProductDAO {

    /**
     * Shared by all instances of this DAO.
     */
    private static Log log = LogFactory.getLog(ProductDAOImpl.class);


    public final Class<Product> getPersistentClass() {
        return (Product.class);
    }

	/**
	 * Returns an empty Product
	 */
    @Override
	public final Product getEmptyProduct() {
    	// Transient object only; nothing touches the database.
    	log.debug("ProductDAOImpl.getEmptyProduct()");
    	return new Product();
    }

    /**
     * Deletes all Products related with a Dataset
	 * Will also delete their product file associations and repository files
     */
    @Override
    public final void deleteProductsByDataset(final Dataset dataset) {
    	// A null dataset is a silent no-op.
    	log.debug("ProductDAOImpl.deleteProductsByDataset()");

    	// check input parameter
    	if (dataset==null) {
    		return;
    	}

    	// create criteria
		DetachedCriteria criteria = DetachedCriteria.forClass(Product.class);
		// Filters on the foreign key value, so the dataset needs a populated oid.
		criteria.add(Restrictions.eq("dataset.datasetOid", dataset.getDatasetOid()));        

        // execute query
		@SuppressWarnings("unchecked")
		List<Product> products = executeCriteriaQuery(criteria);
		// An empty list simply skips the loop below.
		if (products==null) {
			return;
		}
		
		// delete each product
		for (Product product:products) {
			// Looked up once per product; this code does not show whether the service changes
			// between iterations.
			INpsaDAOService npsaDaoService = (INpsaDAOService)(DAOServiceProvider.getDaoService());

			// delete repository files, found through the product file associations
			npsaDaoService.getFileDAO().deleteRepositoryFilesByProduct(product);

			// delete any product file associations left
			npsaDaoService.getProductFileDAO().deleteProductFileByProduct(product);

			// The associations are also the rows of the product's files join table, which the
			// product's delete clears: write the association deletes first.
			getHibernateTemplate().flush();
			// delete product itself
			delete(product);
		}
    }

    /**
     * Retrieves a Product by its (user) id and dataset (user) id
     */
    @Override
    public final Product queryProductByIdAndDatasetId(final String productId, final String datasetId) {
    	// Matches on user-facing ids, not oids, through a join to the dataset.
    	log.debug("ProductDAOImpl.queryProductByIdAndDatasetId("+productId+","+datasetId+")");

    	// check input parameter
    	if (productId==null || datasetId==null) {
    		// Either id missing yields null instead of a partial match.
    		return null;
    	}

    	// create criteria
		DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());
		criteria.add(Restrictions.eq("id", productId));	
		// The alias is what allows filtering on the dataset's own id property.
		criteria.createAlias("dataset", "dataset");
		criteria.add(Restrictions.eq("dataset.datasetId", datasetId));	

        // execute query
		@SuppressWarnings("rawtypes")
		List productList = executeCriteriaQuery(criteria);	        
    	// Duplicates are not warned about here; the first row is returned.
    	if (productList==null || productList.size()==0) {
    		// no results found
    		return null;    		
    	}

    	// return result
    	return (Product)productList.get(0);
    }

    /**
     * Retrieves a Product by its (user) id and dataset Oid
     */
    @Override
    public Product queryProductByIdAndDatasetOid(final String productId, final Long datasetOid) {
    	/*
		SELECT PRODUCT.* 
		FROM PRODUCT, DATASET 
		WHERE PRODUCT.DATASET_OID = dataset.oid 
		AND PRODUCT.ID = productId

		Select the product related product argument of id productId.
    	 */
    	log.debug("ProductDAOImpl.queryProductByIdAndDatasetOid("+productId+","+datasetOid+")");

    	// check input parameter
    	if (productId==null || datasetOid==null || datasetOid==0) {
    		// A zero oid is treated like a missing one and returns null without querying.
    		return null;
    	}

    	// create criteria
		DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());
		criteria.add(Restrictions.eq("id", productId));
		criteria.createAlias("dataset", "dataset");
		// Compares the joined dataset's oid, as the delete method does.
		criteria.add(Restrictions.eq("dataset.datasetOid", datasetOid));	

        // execute query
		@SuppressWarnings("rawtypes")
		List productList = executeCriteriaQuery(criteria);
    	if (productList==null || productList.size()==0) {
    		// no results found
    		return null;    		
    	}

    	// return result
    	return (Product)productList.get(0);
    	
    }
}
