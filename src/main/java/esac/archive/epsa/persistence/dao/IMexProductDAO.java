/*
 * Extends IHibernateDAO for MexProduct: it returns one, deletes those linked to a given Product,
 * and finds one by product id together with dataset id.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.MexProduct;
import esac.archive.epsa.persistence.model.Product;

public interface IMexProductDAO extends IHibernateDAO {

    public MexProduct getEmptyMexProduct();

    public void deleteMexProductsByProduct(Product product);

    public MexProduct queryMexProductByIdAndDatasetId(String id, String datasetId);

}
