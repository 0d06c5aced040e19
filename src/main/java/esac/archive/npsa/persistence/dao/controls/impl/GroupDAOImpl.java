/*
 * Hibernate DAO for Group entities; it only names the entity class and creates blank Group
 * objects, relying on the inherited operations for everything else.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IGroupDAO;
import esac.archive.npsa.persistence.model.controls.Group;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GroupDAOImpl extends AbstractHibernateDAOImpl 
		implements IGroupDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(GroupDAOImpl.class);

	public final Class<Group> getPersistentClass()
	{
		return Group.class;
	}

	public final Group getEmptyGroup()
	{
	    log.debug( "GroupDAOImpl.getEmptyGroup()" );
		// A fresh, unsaved object is returned each call.
		return new Group();
	}

}
