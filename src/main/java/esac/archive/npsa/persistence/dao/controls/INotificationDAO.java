/*
 * Hibernate DAO contract for Notification: it makes blank entities, and it both finds and stores a
 * notification keyed by three strings: mission name, instrument name and instrument host.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.Notification;

/**
 * Interface to specific methods of Notification
 */
public interface INotificationDAO extends IHibernateDAO
{
	public Notification getEmptyNotification();
	public Notification queryNotificationByMissionInstrumentInstrumentHost( String missionName, String instrumentId, String instrumentHostId );
	public void insertNotificationByMissionInstrumentInstrumentHost( String missionName, String instrumentId, String instrumentHostId );
}
