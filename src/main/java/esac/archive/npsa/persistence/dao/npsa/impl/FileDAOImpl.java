/*
 * Manages File rows: queries by name, by type and path, and data label listings, plus deletes by
 * dataset or by product. Before each delete, the ProductFile links of that file are removed
 * through the ProductFile DAO taken from DAOServiceProvider, and only then is the File itself
 * deleted.
 */
package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.INpsaDAOService;
import esac.archive.npsa.persistence.dao.npsa.IFileDAO;
import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.File;
import esac.archive.npsa.persistence.model.npsa.Product;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class FileDAOImpl extends AbstractHibernateDAOImpl implements IFileDAO {

	private static Log log = LogFactory.getLog(FileDAOImpl.class);

	public FileDAOImpl() {
		super();
	}
	
	public final Class<File> getPersistentClass() {
		return File.class;
	}

	@Override
	public final File getEmptyFile() {
		log.debug("FileDAOImpl.getEmptyFile()");
		return new File();
	}

    public final void deleteRepositoryFilesByDataset(Dataset dataset){
		
		log.debug("FileDAOImpl.deleteRepositoryFilesByDataset()");
		
		if(dataset!=null){

			DetachedCriteria criteria = DetachedCriteria.forClass(File.class);
			// Filters on the dataset's oid by property path; a null dataset or no match deletes
			// nothing.
			criteria.add(Restrictions.eq("dataset.datasetOid", dataset.getDatasetOid()));
			List<File> filesList = executeCriteriaQuery(criteria);

			if(filesList!=null && filesList.size()!=0){

				for (File f: filesList){

					((INpsaDAOService) DAOServiceProvider.getDaoService()).getProductFileDAO().deleteProductFilesByFile(f);
					// Runs only after the file's ProductFile links have been removed, so no link
					// is left referring to it.
					delete(f);
				}
			}
		}
	}

		
	@Override
	public final void deleteRepositoryFilesByProduct(Product product) {
		
		log.debug("FileDAOImpl.deleteRepositoryFilesByProduct()");
		
		if (product!=null){
			
			//delete files that are for the specific product only
			DetachedCriteria criteria = DetachedCriteria.forClass(File.class);
			criteria.createAlias("products", "productFile");
			// Selects every file joined to the product through its products collection, whether or
			// not other products also link to the same file.
			criteria.add(Restrictions.eq("productFile.productOid", product.getProductOid()));
			
			List<File> filesList = executeCriteriaQuery(criteria);
			
			if(filesList!=null && filesList.size()!=0){
				
				for (File f: filesList){
										
					//delete all reference in ProductFile with this file oid
					((INpsaDAOService) DAOServiceProvider.getDaoService()).getProductFileDAO().deleteProductFilesByFile(f);
								
					//delete file
					delete(f);
				}
			}	
			
		}		
	}

	public final List queryAllDataLabelFiles() {
		log.debug("FileDAOImpl.queryAllDataLabelFiles()");
		
		DetachedCriteria criteria = DetachedCriteria.forClass(File.class);
		criteria.createAlias("dataset", "dataset");
		// Matches "DATA/" anywhere in the path and an exact type; the inner join drops files
		// without a dataset. Each row is an Object[] of datasetId, path and filename, or the whole
		// result is null when empty.
		criteria.add(Restrictions.like("path", "DATA/", MatchMode.ANYWHERE));
		criteria.add(Restrictions.eq("type", "pdsLabelFile"));
		criteria.setProjection(Projections.projectionList()
						.add(Projections.property("dataset.datasetId"))
						.add(Projections.property("path"))
						.add(Projections.property("filename")));
		
		List dataLabelFilesList = executeCriteriaQuery(criteria);
		if (dataLabelFilesList == null || dataLabelFilesList.size() == 0) {
			return null;
		}
		
		return dataLabelFilesList;
		
	}


	@Override
	public final File queryFileByName(String fileName) {
		log.debug("FileDAOImpl.queryFileByName(" + fileName + ")");

		if (fileName==null){
			return null;
		}
		
		File file = getEmptyFile();
		file.setFilename(fileName);		
		// Matches by example on a fresh File with only the filename assigned here, and returns the
		// first hit or null.
		List fileList = findByExample(file);

		if (fileList == null || fileList.size() == 0) {
			return null;
		}
		
		return (File) fileList.get(0);

	}
	
	
	@Override
	public File queryFileByNameTypeAndPath(String fileName, String type, String filePath) {
		log.debug("FileDAOImpl.queryFileByNameTypeAndPath(" + fileName + ", " + type + ", " + filePath + ")");

		if (fileName==null||type==null||filePath==null){
			return null;
		}
		
		List fileList;

		DetachedCriteria criteria = DetachedCriteria.forClass(File.class);
		// All three values must match exactly; a null argument returns null before any query, and
		// with several matches the first is returned.
		criteria.add(Restrictions.eq("filename", fileName));
		criteria.add(Restrictions.eq("type", type));
		criteria.add(Restrictions.eq("path", filePath));
		fileList = executeCriteriaQuery(criteria);		


		if (fileList == null || fileList.size() == 0) {
			return null;
		}
		
		return (File) fileList.get(0);
	}

}
