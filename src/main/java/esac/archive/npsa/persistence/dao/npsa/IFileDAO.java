package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.File;
import esac.archive.npsa.persistence.model.npsa.Product;

/**
 * FileDAO Interface. Here specific queries called from Service layer should be
 * declared.
 */
public interface IFileDAO extends IHibernateDAO {

	/**
	 * Returns a new File instance for callers to fill in.
	 */
	public File getEmptyFile();

	public File queryFileByName(String fileName);
	
	/**
	 * The same name can occur under different types and paths, so all three identify one file.
	 */
	public File queryFileByNameTypeAndPath(String fileName, String fileType, String pathName);
	
	/**
	 * Removes the repository files that belong to the given product.
	 */
	public void deleteRepositoryFilesByProduct(Product product);
}
