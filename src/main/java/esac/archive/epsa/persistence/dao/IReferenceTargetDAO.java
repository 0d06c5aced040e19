/*
 * Extends IHibernateDAO with a single method that returns a ReferenceTarget object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.ReferenceTarget;

public interface IReferenceTargetDAO extends IHibernateDAO {

    public ReferenceTarget getEmptyReferenceTarget();

}
