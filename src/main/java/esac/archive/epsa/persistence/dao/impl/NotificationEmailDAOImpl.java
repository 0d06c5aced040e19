/*
 * Data-access object for NotificationEmail on the inherited Hibernate DAO base. Besides returning
 * the entity class through a raw Class, it only creates new blank NotificationEmail objects.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.INotificationEmailDAO;
import esac.archive.epsa.persistence.model.NotificationEmail;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NotificationEmailDAOImpl
extends
AbstractHibernateDAOImpl
implements
INotificationEmailDAO
{
	private static Log log = LogFactory.getLog(NotificationEmailDAOImpl.class);
	
	
	@SuppressWarnings("deprecation")
	public final Class getPersistentClass(){
		return NotificationEmail.class;
	}
	
	
	@Override
	public final NotificationEmail getEmptyNotificationEmail(){
		log.debug("Into NotificationEmailDAOImpl.getEmptyNotificationEmail");
		
		NotificationEmail outputNotificationEmail = new NotificationEmail();
		
		return outputNotificationEmail;
	}
}
