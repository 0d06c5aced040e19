/*
 * Extends IHibernateDAO with a single method that returns a Group object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Group;

public interface IGroupDAO extends IHibernateDAO {

    public Group getEmptyGroup();

}
