/*
 * Extends IHibernateDAO for Reference: it returns a reference object, or finds one by its key
 * string.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Reference;

public interface IReferenceDAO extends IHibernateDAO {

    public Reference getEmptyReference();

    public Reference queryReferenceByKey(String key);

}
