package esac.archive.npsa.persistence.dao.ingestion;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.ingestion.FileFormat;

/**
 * FileFormat DAO Interface.
 * This interface is responsible for making interactions with the persisted FileFormat objects.
 */

public interface IFileFormatDAO extends IHibernateDAO {

    /**
     * Returns an empty FileFormat object.
     * 
     * @return empty FileFormat object
     */
    public FileFormat getEmptyFileFormat();

    /**
     * Queries the data model for the FileFormat object with the given format name.
     * 
     * @param iFileFormatName the format name to search for
     * @return the FileFormat object
     */
    public FileFormat queryFileFormatByName(String iFileFormatName);
}
