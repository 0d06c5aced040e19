/*
 * Hibernate DAO contract for Group, adding only a blank-entity factory.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.Group;

public interface IGroupDAO extends IHibernateDAO
{
	public Group getEmptyGroup();
}
