/*
 * Hibernate DAO for GroupUser entities; it only names the entity class and creates blank GroupUser
 * objects, relying on the inherited operations for everything else.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IGroupUserDAO;
import esac.archive.npsa.persistence.model.controls.GroupUser;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GroupUserDAOImpl extends AbstractHibernateDAOImpl 
		implements IGroupUserDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(GroupUserDAOImpl.class);

	public final Class<GroupUser> getPersistentClass()
	{
		return GroupUser.class;
	}

	public final GroupUser getEmptyGroupUser()
	{
	    log.debug( "GroupUserDAOImpl.getEmptyGroupUser()" );
		// Each call returns a new unsaved object; storing it is up to the caller.
		return new GroupUser();
	}

}
