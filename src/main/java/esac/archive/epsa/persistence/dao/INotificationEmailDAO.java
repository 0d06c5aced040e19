/*
 * Extends IHibernateDAO with a single method that returns a NotificationEmail object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.NotificationEmail;

public interface INotificationEmailDAO extends IHibernateDAO {

    public NotificationEmail getEmptyNotificationEmail();

}
