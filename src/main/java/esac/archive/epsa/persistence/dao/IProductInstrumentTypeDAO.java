/*
 * Extends IHibernateDAO for ProductInstrumentType: it returns a link object, and deletes the
 * instrument types tied to a given Product.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductInstrumentType;

public interface IProductInstrumentTypeDAO extends IHibernateDAO {

    public ProductInstrumentType getEmptyProductInstrumentType();

    public void deleteProductInstrumentTypesByProduct(Product product);

}
