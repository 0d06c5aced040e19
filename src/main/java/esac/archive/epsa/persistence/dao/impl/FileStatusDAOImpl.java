/*
 * Looks up FileStatus records by their status text, using a query-by-example probe built from a
 * new FileStatus, and hands out blank FileStatus instances; all persistence work goes through the
 * inherited Hibernate DAO base.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IFileStatusDAO;
import esac.archive.epsa.persistence.model.FileStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileStatusDAOImpl extends AbstractHibernateDAOImpl implements
	IFileStatusDAO {
	private static Log log = LogFactory.getLog(FileStatusDAOImpl.class);
	
	public final Class getPersistentClass() {
		return FileStatus.class;
	}

	public final FileStatus getEmptyFileStatus() {
		return new FileStatus();
	}
	
	/**
	 * A null name or no match gives null. When several rows share the status text, a warning is
	 * logged and the first is returned, so callers get an arbitrary one of the duplicates.
	 */
	public final FileStatus queryFileStatusByName(String name) {
		log.debug("Into FileStatusDAOImpl.queryStatusByName(" + name + ")");
		if(name == null) {
			return null;
		}
		FileStatus exampleStatus = new FileStatus();
		exampleStatus.setStatus(name);
		List statusList = findByExample(exampleStatus);
		
		if(statusList == null || statusList.size() == 0) {
			return null;
		}
		
		if(statusList.size() > 1) {
			log.warn("More than 1 result found for queryStatusByName(" + name + ")");
		}
		
		return (FileStatus) statusList.get(0);
	}
}
