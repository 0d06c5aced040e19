package esac.archive.npsa.persistence.dao.ingestion;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.ingestion.FileStatus;

/**
 * FileStatus DAO Interface.
 * This interface is responsible for making interactions with the persisted FileStatus objects.
 */

public interface IFileStatusDAO extends IHibernateDAO {

	/**
	 * Returns an empty FileStatus object.
	 * 
	 * @return empty FileStatus object
	 */
	public FileStatus getEmptyFileStatus();

	/**
	 * Queries the data model for a file status object on the basis of the given status name.
	 * 
	 * @param iStatusName the status name to search for
	 * @return the file status
	 */
	public FileStatus queryFileStatusByName(String iStatusName);
}
