/*
 * Extends IHibernateDAO with a single method that returns a GroupUser object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.GroupUser;

public interface IGroupUserDAO extends IHibernateDAO {

    public GroupUser getEmptyGroupUser();

}
