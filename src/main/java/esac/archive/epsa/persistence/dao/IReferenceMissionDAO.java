/*
 * Extends IHibernateDAO with a single method that returns a ReferenceMission object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.ReferenceMission;

public interface IReferenceMissionDAO extends IHibernateDAO {

    public ReferenceMission getEmptyReferenceMission();

}
