/*
 * Hibernate DAO for NotificationEmail entities. It names the entity class and hands out blank
 * NotificationEmail objects, and all querying and storage come from the inherited generic
 * operations.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.INotificationEmailDAO;
import esac.archive.npsa.persistence.model.controls.NotificationEmail;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of specific methods for NotificationEmail
 */
public class NotificationEmailDAOImpl extends AbstractHibernateDAOImpl
		implements INotificationEmailDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(NotificationEmailDAOImpl.class);
    
	public final Class getPersistentClass()
	{
		return NotificationEmail.class;
	}

	public final NotificationEmail getEmptyNotificationEmail()
	{
	    log.debug( "NotificationEmailDAOImpl.getEmptyNotificationEmail()" );
		// A new unsaved entity is returned on each call; the caller must fill it in and store it.
		return new NotificationEmail();
	}
}
