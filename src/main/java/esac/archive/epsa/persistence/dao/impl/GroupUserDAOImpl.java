/*
 * Same pattern for GroupUser: getPersistentClass tells the inherited Hibernate DAO base which
 * entity it manages, and getEmptyGroupUser returns a new GroupUser for callers to populate.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IGroupUserDAO;
import esac.archive.epsa.persistence.model.GroupUser;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GroupUserDAOImpl extends AbstractHibernateDAOImpl implements
	IGroupUserDAO {

	private static Log log = LogFactory.getLog(GroupUserDAOImpl.class);

	public final Class<GroupUser> getPersistentClass() {
		return GroupUser.class;
	}

	public final GroupUser getEmptyGroupUser() {
		log.debug("Into GroupUserDAOImpl.getEmptyGroupUser");
		return new GroupUser();	    
	}
}
