/*
 * Extends IHibernateDAO for RepositoryFile: it returns a file object, deletes files by owning
 * Dataset or Product, lists data label files, and finds one file by dataset, path and file name.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.RepositoryFile;

import java.util.List;

public interface IRepositoryFileDAO extends IHibernateDAO {

    public RepositoryFile getEmptyRepositoryFile();

    public void deleteRepositoryFilesByDataset(Dataset dataset);

    public void deleteRepositoryFilesByProduct(Product product);

    /**
     * Returns a raw List, so this signature does not fix the element type and callers must cast.
     */
    public List queryAllDataLabelFiles();

    /**
     * The key is three Strings in the order dataset, path, then file name.
     */
    public RepositoryFile queryRepositoryFileByDatasetAndPathAndFileName(String dataset, String path, String fileName);

}
