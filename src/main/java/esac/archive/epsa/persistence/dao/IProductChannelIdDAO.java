/*
 * Extends IHibernateDAO for ProductChannelId: it returns a channel id object, and deletes the
 * channel ids of a given Product.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductChannelId;

public interface IProductChannelIdDAO extends IHibernateDAO {

    public ProductChannelId getEmptyProductChannelId();

    public void deleteProductChannelIdsByProduct(Product product);

}
