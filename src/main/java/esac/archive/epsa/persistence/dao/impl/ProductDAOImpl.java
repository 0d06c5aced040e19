/*
 * Handles persistence for Product entities through the inherited Hibernate DAO helpers. It can
 * create blank products, look one up by its product id within a named dataset, and delete every
 * product of a dataset. Deletion is a cascade done by hand. For each product, the sibling DAOs
 * from the shared DAO service first remove that product's pointers, mission-specific rows, browse
 * images, channel ids, instrument types and repository files. Only then is the product itself
 * deleted.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.IEpsaDAOService;
import esac.archive.epsa.persistence.dao.IProductDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.Product;

import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Implementation of IProductDAO for SQL scenarios.
 */
public class ProductDAOImpl extends AbstractHibernateDAOImpl implements IProductDAO {

    /**
     * For logging purposes.
     */
    private static Log log = LogFactory.getLog(ProductDAOImpl.class);

    /**
     * Get the persistent class of this DAO's object.
     * @return The Class of Product.
     */
    public final Class<Product> getPersistentClass() {
        // Root entity for the criteria query in queryProductByIdAndDatasetId.
        return Product.class;
    }

    @Override
    public final Product getEmptyProduct() {

        log.debug("Into ProductDAOImpl.getEmptyProduct");

        // A new transient instance; nothing is saved until a caller persists it.
        return new Product();
    }

    @Override
    public final void deleteProductsByDataset(final Dataset dataset) {

        log.debug("Into ProductDAOImpl.deleteProductsByDataset");

        // A null dataset makes the whole method a no-op rather than an error.
        if (dataset != null) {

            // Get to-be-deleted products:
            Set<Product> products = dataset.getProducts();

            // A dataset with no product set loaded or assigned also deletes nothing.
            if (products != null) {

                // Delete sub-objects first:
                for (Product product : products) {

                    // Get the DAO gateway:
                    IEpsaDAOService eDAOs = (IEpsaDAOService) DAOServiceProvider.getDaoService();

                    // Delete all sub-objects of this product:
                    eDAOs.getProductPointerDAO().deleteProductPointersByProduct(product);
                    // Each sibling DAO reads its own child set from this same product, so the
                    // product must still hold those collections when these calls run. Running them
                    // after delete(product) would leave its children behind.
                    eDAOs.getGiottoProductDAO().deleteGiottoProductsByProduct(product);
                    eDAOs.getGroundBasedProductDAO().deleteGroundBasedProductsByProduct(product);
                    eDAOs.getMexProductDAO().deleteMexProductsByProduct(product);
                    eDAOs.getProductBrowseImageDAO().deleteProductBrowseImageByProduct(product);
                    eDAOs.getProductChannelIdDAO().deleteProductChannelIdsByProduct(product);
                    eDAOs.getProductInstrumentTypeDAO().deleteProductInstrumentTypesByProduct(product);
                    eDAOs.getRepositoryFileDAO().deleteRepositoryFilesByProduct(product);
                    eDAOs.getRosettaProductDAO().deleteRosettaProductsByProduct(product);
                    eDAOs.getSmart1ProductDAO().deleteSmart1ProductsByProduct(product);
                    eDAOs.getVexProductDAO().deleteVexProductsByProduct(product);

                    // Finally, delete this product:
                    delete(product);
                }
            }
        }
    }

    @Override
    public final Product queryProductByIdAndDatasetId(final String productId, final String datasetId) {

        log.debug("Into ProductDAOImpl.queryProductByIdAndDatasetId(" + productId + "," + datasetId + ")");

        // Either id missing returns null without running any query.
        if (productId == null || datasetId == null) {
            return null;
        }

        // Generate the Hibernate criteria query:
        DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());
        criteria.add(Restrictions.eq("productId", productId));
        // Add restriction on dataset-id:
        criteria.createAlias("dataset", "dataset");
        // The alias joins Product to its dataset, so the match is on the dataset's own datasetId
        // property. Product needs no datasetId column for this to work.
        criteria.add(Restrictions.eq("dataset.datasetId", datasetId));

        // Execute the criteria query:
        List productList = executeCriteriaQuery(criteria);

        // Check that any result was found:
        if (productList == null || productList.size() == 0) {
            // Nothing found:
            return null;
        } else {
            // Return the first product:
            return (Product) productList.get(0);
        }

    }
}
