/*
 * Extends IHibernateDAO for ProductBrowseImage: it returns an image object, deletes the images of
 * a given Product, and finds one image by four strings.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductBrowseImage;

public interface IProductBrowseImageDAO extends IHibernateDAO {

    public ProductBrowseImage getEmptyProductBrowseImage();

    public void deleteProductBrowseImageByProduct(Product product);

    /**
     * The key is dataset, product id, path and file name, in that order, and all four are Strings,
     * so swapped arguments still compile.
     */
    public ProductBrowseImage queryProductBrowseImageByDatasetAndProductIdAndPathAndFileName(String dataset,
            String productId, String path, String fileName);

}
