/*
 * Looks up FileFormat entities by their format name, using query by example through the inherited
 * findByExample, with the entity type supplied by getPersistentClass. A null name returns null
 * without running a query. No match returns null, and several matches log a warning and return the
 * first one.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IFileFormatDAO;
import esac.archive.epsa.persistence.model.FileFormat;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class handles all database operations on FileFormat objects.
 * 
 */
public class FileFormatDAOImpl extends AbstractHibernateDAOImpl implements IFileFormatDAO {

	/** Logger object **/
	private static Log log = LogFactory.getLog(FileFormatDAOImpl.class);

	/* (non-Javadoc)
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		return FileFormat.class;
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IFileFormatDAO#getEmptyFileFormat()
	 */
	public final FileFormat getEmptyFileFormat(){
		return new FileFormat();
	}

	/* (non-Javadoc)
	 * @see esac.archive.epsa.persistence.dao.IFileFormatDAO#queryFileFormatByName(String)
	 */
	@SuppressWarnings("unchecked")
	public final FileFormat queryFileFormatByName(String name){
		log.debug("Into FileFormatDAOImpl.queryFileFormatByName(" + name + ")");
		if (name==null){
			return null;
		}
		FileFormat exampleFileFormat = new FileFormat();
		// The probe carries only the name, set through setFileFormat, so that property is what the
		// example search matches on.
		exampleFileFormat.setFileFormat(name);
		List fileFormatList=this.findByExample(exampleFileFormat);
		if (fileFormatList!=null && fileFormatList.size()!=0){
			// Duplicates are tolerated: the warning is logged and the first element is used, in
			// whatever order the query returned the list.
			if (fileFormatList.size()>1){
				log.warn("More than 1 result found for queryFileFormatByName("+name +")");
			}
			return (FileFormat) fileFormatList.get(0);

		}else{
			return null;
		}

	}
}
