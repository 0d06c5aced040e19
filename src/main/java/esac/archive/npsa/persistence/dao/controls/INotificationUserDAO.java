/*
 * Hibernate DAO contract for NotificationUser; beyond the generic DAO it only hands out blank
 * entities.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.NotificationUser;

/**
 * Interface to specific methods of NotificationUser
 */
public interface INotificationUserDAO extends IHibernateDAO
{
	public NotificationUser getEmptyNotificationUser();
}
