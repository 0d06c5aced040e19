/*
 * Extends IHibernateDAO for RepositoryFileProduct: it returns a link object, or finds one by
 * dataset, product id, path and file name, all Strings.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.RepositoryFileProduct;

public interface IRepositoryFileProductDAO extends IHibernateDAO {

    public RepositoryFileProduct getEmptyRepositoryFileProduct();

    public RepositoryFileProduct queryRepositoryFileProductByDatasetAndProductIdAndPathAndFileName(String dataset,
            String productId, String path, String fileName);

}
