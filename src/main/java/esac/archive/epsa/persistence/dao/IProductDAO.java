/*
 * Extends IHibernateDAO for Product: it returns a product object, deletes the products of a given
 * Dataset, and finds one by product id with dataset id.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.Product;

public interface IProductDAO extends IHibernateDAO {

    public Product getEmptyProduct();

    public void deleteProductsByDataset(Dataset dataset);

    public Product queryProductByIdAndDatasetId(String id, String datasetId);

}
