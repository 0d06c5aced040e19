/*
 * Extends IHibernateDAO for ProductPointer: it returns a pointer object, deletes pointers by
 * owning Product or by RepositoryFile, and finds one by a four-string key.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductPointer;
import esac.archive.epsa.persistence.model.RepositoryFile;

public interface IProductPointerDAO extends IHibernateDAO {

    public ProductPointer getEmptyProductPointer();

    public void deleteProductPointersByProduct(Product product);

    /**
     * A second way to delete, chosen by a RepositoryFile object rather than a Product.
     */
    public void deleteProductPointersByRepositoryFile(RepositoryFile repositoryFile);

    /**
     * The key is dataset, product id, path and file name; all four are Strings, so their order
     * matters.
     */
    public ProductPointer queryProductPointerByDatasetAndProductIdAndPathAndFileName(String dataset, String productId,
            String path, String fileName);

}
