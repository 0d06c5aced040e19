package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.npsa.IProductFileDAO;
import esac.archive.npsa.persistence.model.npsa.File;
import esac.archive.npsa.persistence.model.npsa.Product;
import esac.archive.npsa.persistence.model.npsa.ProductFile;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ProductFile DAO implementation
 */
public class ProductFileDAOImpl extends AbstractHibernateDAOImpl
	implements IProductFileDAO {

    /**
     * Shared by all instances of this DAO.
     */
    private static Log log = LogFactory.getLog(ProductFileDAOImpl.class);


    public final Class<ProductFile> getPersistentClass() {
        return (ProductFile.class);
    }

	/**
	 * Returns an empty ProductFile
	 */
    @Override
	public final ProductFile getEmptyProductFile() {
    	// Transient object only; nothing is persisted.
    	log.debug("ProductFileDAOImpl.getEmptyProductFile()");
    	return new ProductFile();
    }

    /**
     * Deletes all ProductFiles (i.e. association between Products and Files) related with a Product
     */
    @Override
    public final void deleteProductFileByProduct(final Product product) {
        // Deletes association rows only; the product and file entities stay.
        log.debug("ProductFileDAOImpl.deleteProductFileByProduct()");

    	// check input parameter
    	if (product==null) {
    		return;
    	}

    	// create query to retrieve product files
		DetachedCriteria criteria = DetachedCriteria.forClass(ProductFile.class);
		// Requires the product to carry its oid; filters on the foreign key value.
		criteria.add(Restrictions.eq("productOid", product.getProductOid()));        

        // execute query
		@SuppressWarnings({"unchecked"})
		List<ProductFile> productFileProducts = (List<ProductFile>)executeCriteriaQuery(criteria);

		// delete each entry
		if (productFileProducts == null) {
			// A null result list is a no-op; an empty list skips the loop.
			return;
		}
		for (ProductFile productFileProduct:productFileProducts) {
			// Null entries are skipped rather than passed to delete.
			if (productFileProduct!=null) {
				delete(productFileProduct);
			}
		}
    }

    /**
     * Deletes all ProductFiles (i.e. association between Products and Files) related with a File
     */
    @Override
    public final void deleteProductFilesByFile(final File repositoryFile) {
    	// The logged method name differs from this method's name.
    	log.debug("ProductFileDAOImpl.deleteProductFilesByRepositoryFile()");

        // check input parameter
    	if (repositoryFile==null) {
    		return;
    	}

    	// retrieve the associations of this file
		DetachedCriteria criteria = DetachedCriteria.forClass(ProductFile.class);
		// Only associations are removed here, not the file itself.
		criteria.add(Restrictions.eq("fileOid", repositoryFile.getFileOid()));        

        // execute query
		@SuppressWarnings("unchecked")
		final List<ProductFile> productFiles = executeCriteriaQuery(criteria);

		// if there are results...
		if (productFiles!=null) {

			// ...remove each one
			for (final ProductFile productFile:productFiles) {

				// remove current productfile association
				delete(productFile);
			}
		}
    }

    /**
     * Retrieves the ProductFile related with a file path and name, dataset id and product id
     */
    @Override
    public final ProductFile queryProductFileByDatasetAndProductIdAndPathAndFileName(final String datasetId, final String productId, final String filePath, final String fileName) {
    	/*
		SELECT *
		FROM PRODUCTFILE, FILE, PRODUCT, DATASET
		WHERE PRODUCTFILE.PRODUCT_OID = PRODUCT.PRODUCT_OID
		AND PRODUCT.DATASET_OID = DATASET.DATASET_OID
		AND PRODUCTFILE.FILE_OID = FILE.FILE_OID
		AND DATASET.ID = datasetId
		AND PRODUCT.ID = productId
		AND FILE.PATH = filePath
		AND FILE.FILENAME = fileName

		Select all the relationships fulfilling the conditions of argument in the database table PRODUCTFILE or the empty set if no match is found.
		ASSUMPTION: We assume that there is no more than 1 dataset with a given id in the database.
    	 */
        log.debug("ProductFileDAOImpl.queryProductFileByDatasetAndProductIdAndPathAndFileName()");

        // check input parameter
    	if (datasetId==null || productId==null || filePath==null || fileName==null) {
    		// All four keys are required; any null yields null rather than a broader query.
    		return null;
    	}

    	// create query to retrieve product files
		DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());
		// Each alias enables a restriction on the joined entity's properties; dropping one breaks
		// the matching restriction below.
		criteria.createAlias("product", "product");
		criteria.createAlias("file", "file");
		// The dataset is reached through the product.
		criteria.createAlias("product.dataset", "dataset");
		criteria.add(Restrictions.eq("file.path", filePath));
		criteria.add(Restrictions.eq("file.filename", fileName));
		criteria.add(Restrictions.eq("dataset.datasetId", datasetId));
		criteria.add(Restrictions.eq("product.id", productId));

        // execute query
		@SuppressWarnings("rawtypes")
		List productFileList = executeCriteriaQuery(criteria);
    	if (productFileList==null || productFileList.size()==0) {
    		// no results found
    		return null;    		
    	}

    	// if more than one result... print a warning
    	if (productFileList.size() > 1) {
			// Duplicates are logged and the first unordered row is still returned.
			log.warn("WARNING: ProductFile.queryProductFileByDatasetAndProductIdAndPathAndFileName("+datasetId+","+productId+","+filePath+","+fileName+") returned more than 1 result.");    		    
    	}

    	// return 1st result
    	return (ProductFile)productFileList.get(0);
    }
}
