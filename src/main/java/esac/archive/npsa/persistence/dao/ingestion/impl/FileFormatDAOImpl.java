/*
 * Finds a FileFormat by its format name by filling only that property on a new example entity and
 * running the inherited example query; a null name or no match gives null, and several matches
 * give the first after a warning.
 */
package esac.archive.npsa.persistence.dao.ingestion.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.ingestion.IFileFormatDAO;
import esac.archive.npsa.persistence.model.ingestion.FileFormat;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * FileFormat DAO Class. This class is responsible for making interactions with
 * the persisted FileFormat objects.
 */

public class FileFormatDAOImpl extends AbstractHibernateDAOImpl implements
	IFileFormatDAO {

    private static Log log = LogFactory.getLog(FileFormatDAOImpl.class);

    /**
     * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
     */
    public final Class getPersistentClass() {
        return (FileFormat.class);
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IFileFormatDAO#getEmptyFileFormat()
     */
    @Override
    public final FileFormat getEmptyFileFormat() {
        return (new FileFormat());
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IFileFormatDAO#queryFileFormatByName(java.lang.String)
     */
    @Override
    public final FileFormat queryFileFormatByName(final String iFileFormatName) {
	log.debug("FileFormatDAOImpl.queryFileFormatByName(" + iFileFormatName
		+ ")");

	// Null is returned before the probe is built, so no query runs.
	if (iFileFormatName == null) {
	    return (null);
	}

	FileFormat exampleFileFormat = new FileFormat();
	// The name is set on the fileFormat property, the value the example search matches.
	exampleFileFormat.setFileFormat(iFileFormatName);

	List fileFormatList = this.findByExample(exampleFileFormat);

	// Look at the result
	if ((fileFormatList == null) || (fileFormatList.size() == 0)) {
	    return (null);
	} else {
	    // No order is set, so with duplicates which entry comes first is not fixed here.
	    if (fileFormatList.size() > 1) {
		log.warn("FileFormatDAOImpl: More than 1 result found for "
			+ "queryFileFormatByName(" + iFileFormatName + ")");
	    }
	    return ((FileFormat) fileFormatList.get(0));
	}
    }
}
