/*
 * Extends IHibernateDAO for GiottoProduct: it returns one, deletes those linked to a given
 * Product, and finds one by product id together with dataset id.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.GiottoProduct;
import esac.archive.epsa.persistence.model.Product;

public interface IGiottoProductDAO extends IHibernateDAO {

    public GiottoProduct getEmptyGiottoProduct();

    public void deleteGiottoProductsByProduct(Product product);

    public GiottoProduct queryGiottoProductByIdAndDatasetId(String id, String datasetId);

}
