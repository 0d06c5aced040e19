/*
 * Hibernate DAO contract for NotificationEmail; beyond the generic DAO it only hands out blank
 * entities.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.NotificationEmail;

/**
 * Interface to specific methods of NotificationEmail
 */
public interface INotificationEmailDAO extends IHibernateDAO
{
	public NotificationEmail getEmptyNotificationEmail();
}
