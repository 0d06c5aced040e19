/*
 * Declares building a blank ProductBrowseImageProduct, saving it as an insert or update, and
 * deleting it.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.epsa.persistence.model.ProductBrowseImageProduct;

public interface IProductBrowseImageProductDAO {
	
	ProductBrowseImageProduct getEmptyProductBrowseImageProduct();

	void insertOrUpdateProductBrowseImageProduct(ProductBrowseImageProduct productBrowseImageProduct);

	void deleteProductBrowseImageProduct(ProductBrowseImageProduct productBrowseImageProduct);

}
