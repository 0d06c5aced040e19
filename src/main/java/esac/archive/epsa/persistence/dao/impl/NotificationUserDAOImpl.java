/*
 * Data-access object for NotificationUser on the inherited Hibernate DAO base. Besides returning
 * the entity class through a raw Class, it only creates new blank NotificationUser objects.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.INotificationUserDAO;
import esac.archive.epsa.persistence.model.NotificationUser;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NotificationUserDAOImpl
extends
AbstractHibernateDAOImpl
implements
INotificationUserDAO
{
	private static Log log = LogFactory.getLog(NotificationUserDAOImpl.class);
	
	
	@SuppressWarnings("deprecation")
	public final Class getPersistentClass(){
		return NotificationUser.class;
	}
	
	
	@Override
	public final NotificationUser getEmptyNotificationUser(){
		log.debug("Into NotificationUserDAOImpl.getEmptyNotificationUser");
		
		NotificationUser outputNotificationUser = new NotificationUser();
		
		return outputNotificationUser;
	}
}
