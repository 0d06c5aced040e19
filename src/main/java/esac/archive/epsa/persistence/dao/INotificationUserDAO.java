/*
 * Extends IHibernateDAO with a single method that returns a NotificationUser object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.NotificationUser;

public interface INotificationUserDAO extends IHibernateDAO {

    public NotificationUser getEmptyNotificationUser();

}
