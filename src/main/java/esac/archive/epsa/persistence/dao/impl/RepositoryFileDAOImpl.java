/*
 * Hibernate data access for repository file records: it looks up one file by dataset, path and
 * name, projects every DATA-folder label file, and deletes the files held by a dataset or linked
 * to a product. Both delete methods follow the same order. First they remove the file's product
 * pointers through the product pointer DAO taken from DAOServiceProvider. Then
 * deleteProductLinksAndBrowseImages removes the file's product links and browse images. Only after
 * that is the file row itself deleted. The queries build DetachedCriteria and run them through the
 * inherited executeCriteriaQuery.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.IEpsaDAOService;
import esac.archive.epsa.persistence.dao.IRepositoryFileDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductBrowseImage;
import esac.archive.epsa.persistence.model.RepositoryFile;
import esac.archive.epsa.persistence.model.RepositoryFileProduct;

import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class RepositoryFileDAOImpl extends AbstractHibernateDAOImpl implements IRepositoryFileDAO {

	/**
	 * Shared class logger; each public method writes a debug line on entry.
	 */
	private static Log log = LogFactory.getLog(RepositoryFileDAOImpl.class);
	
	public final Class<RepositoryFile> getPersistentClass() {
		return RepositoryFile.class;
	}

	/**
	 * Builds a new RepositoryFile with its no-argument constructor; nothing is stored by this
	 * call.
	 */
	public final RepositoryFile getEmptyRepositoryFile() {
		log.debug("Into RepositoryFileDAOImpl.getEmptyRepositoryFile");
		return new RepositoryFile();
	}

	
	/**
	 * Deletes every repository file in the dataset's repositoryFiles set. A null dataset or a null
	 * set makes the call do nothing.
	 */
	public final void deleteRepositoryFilesByDataset(Dataset dataset) {
		log.debug("Into RepositoryFileDAOImpl.deleteRepositoryFilesByDataset");
		
		if (dataset != null){
			
			Set <RepositoryFile> repositoryFiles = dataset.getRepositoryFiles();
			
			if (repositoryFiles != null)
				for (RepositoryFile repositoryFile : repositoryFiles){
					
					//when delete repository_file, first we must delete productpointer
					
					((IEpsaDAOService)DAOServiceProvider.getDaoService()).getProductPointerDAO().deleteProductPointersByRepositoryFile(repositoryFile);
					// The file's product links and browse images also reference it, so they are
					// removed after the pointers and before the file row is deleted.
					deleteProductLinksAndBrowseImages(repositoryFile);
					
					delete(repositoryFile);
					
				}
		}
		
	}

	
    /**
     * Runs the same cascade as deleteRepositoryFilesByDataset, but reaches the files through the
     * product's RepositoryFileProduct links: for each link, the linked file is deleted together
     * with its pointers, links and browse images. It returns early on a null product or a null
     * link set.
     */
    public final void deleteRepositoryFilesByProduct(Product product) {
        log.debug("Into RepositoryFileDAOImpl.deleteRepositoryFilesByProduct");
        
        if (product == null)
            return;
        
        Set<RepositoryFileProduct> repositoryFilesProducts = product.getRepositoryFileProducts();
        
        if (repositoryFilesProducts == null)
            return;
        
        for (RepositoryFileProduct repositoryFileProduct : repositoryFilesProducts) {
            
            // when delete repository_file, first we must delete productpointer
            
            IEpsaDAOService daoService = (IEpsaDAOService) DAOServiceProvider.getDaoService();
            daoService.getProductPointerDAO().deleteProductPointersByRepositoryFile(repositoryFileProduct.getRepositoryFile());
            deleteProductLinksAndBrowseImages(repositoryFileProduct.getRepositoryFile());
            
            delete(repositoryFileProduct.getRepositoryFile());
            
        }        
        
    }
    
	
	/**
	 * Returns null when any argument is null or nothing matches. When several rows match, it logs
	 * a warning and returns the first element of the result list, so which duplicate is picked
	 * depends on the order the query yields.
	 */
	public final RepositoryFile queryRepositoryFileByDatasetAndPathAndFileName(String datasetId, String filePath, String fileName) {
		
		log.debug("Into RepositoryFileDAOImpl.queryRepositoryFileByDatasetAndPathAndFileName");
		
		List repositoryFiles = null;
		
		if ((datasetId!=null)&&(filePath!=null)&&(fileName!=null)){
			
			DetachedCriteria criteria = DetachedCriteria.forClass(RepositoryFile.class);
		
			// The alias lets the restriction below filter on the owning dataset's datasetId, so
			// two files with the same path and name in different datasets are told apart.
			criteria.createAlias("dataset", "dataset");			
			criteria.add(Restrictions.eq("filePath", filePath));
			criteria.add(Restrictions.eq("fileName", fileName));
			criteria.add(Restrictions.eq("dataset.datasetId", datasetId));
			
			repositoryFiles = executeCriteriaQuery(criteria);
			
			if (repositoryFiles != null && repositoryFiles.size() != 0){
				
				if (repositoryFiles.size()>1){
					log.warn("WARNING: RepositoryFileDAOImpl.queryRepositoryFileByDatasetAndPathAndFileName(" + datasetId + "," + filePath + "," + fileName + ") returned more than 1 result.");
				}
				
				return (RepositoryFile) repositoryFiles.get(0);
			
			}else{
				return null;
			}
			
		}
		else{
			return null;
		}
		
	}

    /**
     * Deletes the rows that reference the repository file besides its product pointers: its links
     * to products and its browse images, so that the file itself can be deleted.
     */
    private void deleteProductLinksAndBrowseImages(RepositoryFile repositoryFile) {
        for (RepositoryFileProduct repositoryFileProduct : repositoryFile.getRepositoryFileProducts())
            delete(repositoryFileProduct);
        for (ProductBrowseImage productBrowseImage : repositoryFile.getProductBrowseImages())
            delete(productBrowseImage);
    }

    /**
     * Lists label files in the DATA folder across all datasets as projected rows, not entities.
     * Each element is an Object[] holding dataset id, dataset repository path, file path and file
     * name, in that order.
     */
    @Override
    public final List queryAllDataLabelFiles() {
        
        log.debug("Into RepositoryFileDAOImpl.queryAllDataLabelFiles()");
        
        DetachedCriteria criteria = DetachedCriteria.forClass(RepositoryFile.class);

        // The projection and the data it returns read dataset columns through this alias.
        criteria.createAlias("dataset", "dataset");
        
        // Both conditions must hold: pdsFolder exactly "DATA" and fileType exactly "pdsLabelFile";
        // label files in any other folder are left out.
        criteria.add(Restrictions.eq("pdsFolder", "DATA"));
        criteria.add(Restrictions.eq("fileType", "pdsLabelFile"));
        
        criteria.setProjection(
                Projections.projectionList()
                    .add(Projections.property("dataset.datasetId"))
                    .add(Projections.property("dataset.repositoryPath"))
                    .add(Projections.property("filePath"))
                    .add(Projections.property("fileName")));            
        
        List dataLabelFilesList = executeCriteriaQuery(criteria);
        
        // An empty result becomes null, not an empty list, so callers must check for null before
        // iterating.
        if (dataLabelFilesList == null || dataLabelFilesList.size() == 0)
            return null;
 
        return dataLabelFilesList;
        
    }
	
	
}
