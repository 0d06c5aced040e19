/*
 * Extends IHibernateDAO for GroundBasedProduct: it returns one, deletes those linked to a given
 * Product, and finds one by product id together with dataset id.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.GroundBasedProduct;
import esac.archive.epsa.persistence.model.Product;

public interface IGroundBasedProductDAO extends IHibernateDAO {

    public GroundBasedProduct getEmptyGroundBasedProduct();

    public void deleteGroundBasedProductsByProduct(Product product);

    public GroundBasedProduct queryGroundBasedProductByIdAndDatasetId(String id, String datasetId);

}
