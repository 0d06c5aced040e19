/*
 * Manages ProductPointer entities, which link a product to a repository file. Pointers can be
 * deleted from either end: from a product's pointer set, used when ProductDAOImpl removes a
 * product, or from a repository file's pointer set. A criteria lookup finds the single pointer for
 * a given dataset id, product id, file path and file name. Both sides of the link must lie in that
 * dataset.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IProductPointerDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductPointer;
import esac.archive.epsa.persistence.model.RepositoryFile;

import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/** 
 * Implementation of IProductPointerDAO for SQL scenarios. 
 */
public class ProductPointerDAOImpl extends AbstractHibernateDAOImpl 
implements IProductPointerDAO {

	/** For logging purposes. */
	private static Log log = 
		LogFactory.getLog(ProductPointerDAOImpl.class);

	/**
	 * Get the persistent class of this DAO's object.
	 * @return The Class of ProductPointer.
	 */
	public final Class<ProductPointer> getPersistentClass() {
		// Root entity for the four-way criteria lookup below.
		return ProductPointer.class;
	}

	@Override
	public final ProductPointer getEmptyProductPointer() {

		log.debug("Into ProductPointerDAOImpl.getEmptyProductPointer");

		return new ProductPointer();
	}

	@Override
	public final void deleteProductPointersByProduct(final Product product) {

		log.debug("Into ProductPointerDAOImpl.deleteProductPointersByProduct");

		// Null product or null pointer set means nothing is deleted.
		if (product != null) {

			// Get to-be-deleted products-pointers:
			Set<ProductPointer> productPointers = product.getProductPointers();

			if (productPointers != null) {
				// Walks the product's own pointer set, so only pointers already attached to this
				// object are removed.
				for (ProductPointer productPointer : productPointers) {
					delete(productPointer);
				}
			}
		}
	}

	@Override
	public final void deleteProductPointersByRepositoryFile(
		final RepositoryFile repositoryFile) {

		log.debug("Into ProductPointerDAOImpl.deleteProductPointersByRepositoryFile");

		// The same deletion as the product-based variant, but driven from the file side. A null
		// file or null set is a no-op.
		if (repositoryFile != null) {

			// Get to-be-deleted products-pointers:
			Set<ProductPointer> productPointers = repositoryFile.getProductPointers();

			if (productPointers != null) {
				for (ProductPointer productPointer : productPointers) {
					delete(productPointer);
				}
			}
		}


	}

	@Override
	public final ProductPointer 
	queryProductPointerByDatasetAndProductIdAndPathAndFileName(
		final String datasetId, final String productId, 
		final String filePath, final String fileName) {

		log.debug("Into ProductPointerDAOImpl.queryProductPointerByDatasetAndProductIdAndPathAndFileName()");

		// All four keys are required. Any null returns null with no query run.
		if (datasetId == null || productId == null || 
				filePath == null || fileName == null) {
			return null;
		}

		// Generate the Hibernate criteria query:
		DetachedCriteria criteria = 
			DetachedCriteria.forClass(getPersistentClass());

		// Product and repositoryFile are joined under their own aliases so their properties can be
		// restricted in one query.
		criteria.createAlias("product", "product");
		criteria.createAlias("repositoryFile", "repositoryFile");
		// Each side's dataset gets a distinct alias. One shared alias could not constrain both
		// joins separately.
		criteria.createAlias("product.dataset", "productdataset");
		criteria.createAlias("repositoryFile.dataset", "repositoryFiledataset");

		criteria.add(Restrictions.eq("repositoryFile.filePath", filePath));
		criteria.add(Restrictions.eq("repositoryFile.fileName", fileName));
		// datasetId is applied to both the product's dataset and the file's dataset. A pointer
		// whose product and file sit in different datasets never matches.
		criteria.add(Restrictions.eq("productdataset.datasetId", datasetId));
		criteria.add(Restrictions.eq("repositoryFiledataset.datasetId", datasetId));
		criteria.add(Restrictions.eq("product.productId", productId));

		// Execute the criteria query:
		List productPointerList = executeCriteriaQuery(criteria);

		// Check that any result was found:
		if (productPointerList == null || productPointerList.size() == 0) {
			// Nothing found:
			return null;
		} else {
			// A duplicate is only logged, and the first row is still returned. No order is set, so
			// which duplicate wins is up to the database.
			if (productPointerList.size() > 1) {
				// PANIC!
				log.warn("WARNING: ProductPointer." +
						"queryProductPointerByDatasetAndProductIdAndPathAndFileName(" +
						datasetId + "," + productId + "," + filePath + "," +
						fileName + ") returned more than 1 result.");
			}
			// Return the first result:
			return (ProductPointer) productPointerList.get(0);
		}
	}

}
