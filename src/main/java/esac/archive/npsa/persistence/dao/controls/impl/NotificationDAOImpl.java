/*
 * Hibernate DAO for Notification entities, keyed by an optional mission, instrument and instrument
 * host. The lookup builds one criteria query in which each key is either matched by name or
 * required to be absent. It returns the first match, or null if none is found. The insert builds a
 * new Notification by resolving the mission and instrument entities through the DAO service and
 * then storing it. For example, the lookup with ("M", null, null) matches mission.name = M with no
 * instrument.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.INpsaDAOService;
import esac.archive.npsa.persistence.dao.controls.INotificationDAO;
import esac.archive.npsa.persistence.model.controls.Notification;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Implementation of specific methods for Notification
 */
public class NotificationDAOImpl extends AbstractHibernateDAOImpl
		implements INotificationDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(NotificationDAOImpl.class);
    
	public final Class getPersistentClass()
	{
		return Notification.class;
	}

	public final Notification getEmptyNotification()
	{
	    log.debug("NotificationDAOImpl.getEmptyNotification()");
		return new Notification();
	}

	public final Notification queryNotificationByMissionInstrumentInstrumentHost(
			String missionName, String instrumentId, String instrumentHostId )
	{
		log.debug( "NotificationDAOImpl.queryNotificationByMissionInstrumentInstrumentHost(" +
				missionName + "," + instrumentId + "," + instrumentHostId + ")" );

		// All restrictions are added to this one criteria, so every condition below must hold for
		// a row to match.
		DetachedCriteria criteria = DetachedCriteria.forClass( Notification.class );

		if( missionName != null )
		{
			// The alias joins the mission association so its name can be filtered; the alias is
			// added only when a name is given.
			criteria.createAlias( "mission", "mission" );
			criteria.add( Restrictions.eq( "mission.name", missionName ) );
		}
		else
		{
			// A null mission name means "no mission", not "any mission": only notifications whose
			// mission is null match.
			criteria.add( Restrictions.isNull( "mission" ) );
		}

		if( instrumentId != null )
		{
			// The instrument is matched on its name property, even though the parameter is called
			// instrumentId.
			criteria.createAlias( "instrument", "instrument" );
			criteria.add( Restrictions.eq( "instrument.name", instrumentId ) );
		}
		else
		{
			// As with the mission, a null instrument name restricts the result to notifications
			// without an instrument.
			criteria.add( Restrictions.isNull( "instrument" ) );
		}

		// npsa keeps an instrument's host in Instrument.hostInstitution, so a notification has a
		// host exactly when it has an instrument.
		if( instrumentHostId != null )
		{
			// The instrument alias is created here only when the branch above did not already
			// create it, because both branches use the alias name "instrument".
			if( instrumentId == null )
			{
				criteria.createAlias( "instrument", "instrument" );
			}
			// The host id is compared as a value against the hostInstitution property through the
			// joined instrument.
			criteria.add( Restrictions.eq( "instrument.hostInstitution", instrumentHostId ) );
		}
		else
		{
			criteria.add( Restrictions.isNull( "instrument" ) );
		}

		// The criteria is executed by the inherited helper, which returns the matching rows as a
		// raw list.
		List notificationList = executeCriteriaQuery( criteria );

		// An empty or null list gives null rather than an exception.
		if( notificationList == null || notificationList.size() == 0 )
		{
			return null;
		}

		if( notificationList.size() > 1 )
		{
			// Several matches are tolerated: a warning is logged and the first element of the list
			// is returned.
			log.warn( "NotificationDAOImpl: More than 1 result found for queryNotificationByMissionInstrumentInstrumentHost("
					+ missionName + "," + instrumentId + "," + instrumentHostId + ")" );
		}

		return (Notification) notificationList.get(0);
	}

	/**
	 * Stores a notification for the mission of that name and the instrument of that name and host;
	 * a null argument leaves that part of the notification empty.
	 */
	public void insertNotificationByMissionInstrumentInstrumentHost(
			String missionName, String instrumentId, String instrumentHostId)
	{
		// The mission and instrument DAOs come from the provider's service, cast to the npsa
		// service type; that cast needs the provider to supply an INpsaDAOService.
		INpsaDAOService daoService = (INpsaDAOService) DAOServiceProvider.getDaoService();
		Notification notification = new Notification();
		if( missionName != null )
		{
			// The mission is resolved by name; with a null name this step is skipped and the
			// notification keeps no mission.
			notification.setMission( daoService.getMissionDAO().queryMissionByName( missionName ) );
		}
		if( instrumentId != null )
		{
			// The instrument is resolved from both its name and host, so the host argument takes
			// effect only when an instrument name is given.
			notification.setInstrument(
					daoService.getInstrumentDAO().queryInstrumentByNameAndHost( instrumentId, instrumentHostId ) );
		}
		// The assembled notification is stored through the inherited insert; no check is made for
		// an existing notification with the same keys.
		insert( notification );
	}
}
