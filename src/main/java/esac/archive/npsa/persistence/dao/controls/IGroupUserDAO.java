/*
 * Hibernate DAO contract for GroupUser, adding only a factory for blank entities.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.GroupUser;

public interface IGroupUserDAO extends IHibernateDAO
{
	public GroupUser getEmptyGroupUser();
}
