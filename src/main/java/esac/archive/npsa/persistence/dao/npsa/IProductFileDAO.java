/*
 * Declares the ProductFile operations the service layer uses beyond IHibernateDAO's generic ones.
 * These create an empty instance, delete by product or by file, and look one up by dataset id,
 * product id, path and file name together.
 */
package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.File;
import esac.archive.npsa.persistence.model.npsa.Product;
import esac.archive.npsa.persistence.model.npsa.ProductFile;

/**
 * ProductFileDAO Interface. Here specific queries called from Service layer
 * should be declared.
 */
public interface IProductFileDAO extends IHibernateDAO {

	public ProductFile getEmptyProductFile();

	public void deleteProductFileByProduct(Product product);
	
	public void deleteProductFilesByFile(File file);
	
	public ProductFile queryProductFileByDatasetAndProductIdAndPathAndFileName(String datasetId, String productId, String pathName, String fileName);
}
