/*
 * Extends IHibernateDAO for Notification, with a query and an insert keyed by the same three
 * strings.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Notification;

public interface INotificationDAO extends IHibernateDAO {

    public Notification getEmptyNotification();

    /**
     * The arguments run mission name, instrument host id, then instrument id, which is not the
     * order the method name gives.
     */
    public Notification queryNotificationByMissionInstrumentInstrumentHost (String missionName, String instrumentHostId, String instrumentId);
    
    public void insertNotificationByMissionInstrumentInstrumentHost (String missionName, String instrumentHostId, String instrumentId);
    
    
}
