/*
 * Extends IHibernateDAO for FileStatus: it returns a status object, or finds one status by its
 * name string.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.FileStatus;

public interface IFileStatusDAO extends IHibernateDAO {

    public FileStatus getEmptyFileStatus();

    public FileStatus queryFileStatusByName(String name);

}
