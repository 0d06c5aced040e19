/*
 * Hibernate DAO for NotificationUser entities. It names the entity class and creates blank
 * NotificationUser objects, with persistence left to the inherited generic operations.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.INotificationUserDAO;
import esac.archive.npsa.persistence.model.controls.NotificationUser;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of specific methods for NotificationUser
 */
public class NotificationUserDAOImpl extends AbstractHibernateDAOImpl
		implements INotificationUserDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(NotificationUserDAOImpl.class);
    
	public final Class getPersistentClass()
	{
		return NotificationUser.class;
	}

	public final NotificationUser getEmptyNotificationUser()
	{
	    log.debug( "NotificationUserDAOImpl.getEmptyNotificationUser()" );
		// Every call yields a separate unsaved instance; nothing is stored here.
		return new NotificationUser();
	}
}
