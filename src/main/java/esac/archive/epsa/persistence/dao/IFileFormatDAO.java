/*
 * Extends IHibernateDAO for FileFormat: it returns a format object, or finds one format by its
 * name string.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.FileFormat;

public interface IFileFormatDAO extends IHibernateDAO {

    public FileFormat getEmptyFileFormat();

    public FileFormat queryFileFormatByName(String name);

}
