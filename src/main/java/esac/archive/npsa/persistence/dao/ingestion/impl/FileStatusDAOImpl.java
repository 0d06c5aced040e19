/*
 * Finds a FileStatus by its status name by filling only the status property on a new example
 * entity and running the inherited example query; a null name or no match gives null, and several
 * matches give the first after a warning.
 */
package esac.archive.npsa.persistence.dao.ingestion.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.ingestion.IFileStatusDAO;
import esac.archive.npsa.persistence.model.ingestion.FileStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * FileStatus DAO Class. This class is responsible for making interactions with
 * the persisted FileStatus objects.
 */

public class FileStatusDAOImpl extends AbstractHibernateDAOImpl implements
	IFileStatusDAO {

    private static Log log = LogFactory.getLog(FileStatusDAOImpl.class);

    /**
     * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
     */
    public final Class getPersistentClass() {
        return (FileStatus.class);
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IFileStatusDAO#getEmptyFileStatus()
     */
    @Override
    public final FileStatus getEmptyFileStatus() {
        return (new FileStatus());
    }

    /**
     * @see esac.archive.npsa.persistence.dao.ingestion.IFileStatusDAO#queryFileStatusByName(java.lang.String)
     */
    @Override
    public final FileStatus queryFileStatusByName(
	    final String iStatusName) {
	log.debug("FileStatusDAOImpl.queryStatusByName(" + iStatusName + ")");

	// A null name returns null before any query is built.
	if (iStatusName == null) {
	    return (null);
	}

	FileStatus exampleStatus = new FileStatus();
	// Only the status value is set on the probe; other fields keep the defaults of a new
	// FileStatus.
	exampleStatus.setStatus(iStatusName);

	List statusList = this.findByExample(exampleStatus);

	// Look at the result
	if ((statusList == null) || (statusList.size() == 0)) {
	    return (null);
	} else {
	    // No order is set, so with duplicates which entry is returned is not fixed here.
	    if (statusList.size() > 1) {
		log.warn("FileStatusDAOImpl: More than 1 result found for "
			+ "queryStatusByName(" + iStatusName + ")");
	    }
	    return ((FileStatus) statusList.get(0));
	}
    }
}
