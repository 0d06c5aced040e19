/*
 * Data-access object for Notification records keyed by an optional mission, instrument and
 * instrument host. The query method builds a criteria query in which each given key must match
 * through a join and each null key must be a null association. The insert method resolves the same
 * keys into entities through the EPSA DAO service and stores a new Notification linking them. Both
 * methods treat a null argument as "no association", not as "any".
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.IEpsaDAOService;
import esac.archive.epsa.persistence.dao.INotificationDAO;
import esac.archive.epsa.persistence.model.Instrument;
import esac.archive.epsa.persistence.model.InstrumentHost;
import esac.archive.epsa.persistence.model.Mission;
import esac.archive.epsa.persistence.model.Notification;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class NotificationDAOImpl
extends
AbstractHibernateDAOImpl
implements
INotificationDAO
{
	private static Log log = LogFactory.getLog(NotificationDAOImpl.class);
	
	@SuppressWarnings("deprecation")
	public final Class getPersistentClass(){
		return Notification.class;
	}
	
	
	@Override
	public final Notification getEmptyNotification(){
		log.debug("Into NotificationDAOImpl.getEmptyNotification");
		
		Notification outputNotification = new Notification();
		
		return outputNotification;
	}
	
	
	@Override
	public final Notification queryNotificationByMissionInstrumentInstrumentHost(
		String missionName,	String instrumentHostId, String instrumentId){
		log.debug("Into NotificationDAOImpl.queryNotificationByMissionInstrumentInstrumentHost(" +
			missionName + "," + instrumentId + "," + instrumentHostId + ")");
		
		DetachedCriteria criteria = 
			DetachedCriteria.forClass(Notification.class);
		
		if (missionName!=null){
			criteria.createAlias("mission", "mission");
			criteria.add(Restrictions.eq("mission.name", missionName));
		}else
			criteria.add(Restrictions.isNull("mission"));
		
		if (instrumentId!=null){
			criteria.createAlias("instrument", "instrument");
			criteria.add(Restrictions.eq("instrument.instrumentId", instrumentId));
		}else
			criteria.add(Restrictions.isNull("instrument"));
		
		if (instrumentHostId!=null){
			criteria.createAlias("instrumentHost", "instrumentHost");
			criteria.add(Restrictions.eq("instrumentHost.instrumentHostId", instrumentHostId));
		}else
			criteria.add(Restrictions.isNull("instrumentHost"));
		
		List notificationList = this.executeCriteriaQuery(criteria);
		
		if (notificationList==null || notificationList.size()==0)
			return null;
		
		// Several matches are only logged; the first list element is returned.
		if (notificationList.size()>1)
			log.warn("More than 1 result found for queryNotificationByMissionInstrumentInstrumentHost(" +
				missionName + "," + instrumentId + "," + instrumentHostId + ")");
		
		Notification outputNotification = (Notification) notificationList.get(0);
		
		return outputNotification;
	}
	

	@Override
	public final void insertNotificationByMissionInstrumentInstrumentHost(
		String missionName,	String instrumentHostId, String instrumentId){
		log.debug("Into NotificationDAOImpl.insertNotificationByMissionInstrumentInstrumentHost(" +
			missionName + "," + instrumentId + "," + instrumentHostId + ")");
		
		Notification exampleNotification = new Notification();
		
		if (missionName==null)
			exampleNotification.setMission(null);
		else{
			Mission mission = 
				((IEpsaDAOService)DAOServiceProvider.getDaoService()).
					getMissionDAO().
						queryMissionByName(missionName);
			
			exampleNotification.setMission(mission);
		}
		
		if (instrumentId==null)
			exampleNotification.setInstrument(null);
		else{
			Instrument instrument = 
				((IEpsaDAOService)DAOServiceProvider.getDaoService()).
					getInstrumentDAO().
						queryInstrumentByIdAndInstrumentHostId(instrumentId, instrumentHostId);
			
			exampleNotification.setInstrument(instrument);
		}
		
		if (instrumentHostId==null)
			exampleNotification.setInstrumentHost(null);
		else{
			InstrumentHost instrumentHost = 
				((IEpsaDAOService)DAOServiceProvider.getDaoService()).
					getInstrumentHostDAO().
						queryInstrumentHostById(instrumentHostId);
			
			exampleNotification.setInstrumentHost(instrumentHost);
		}
		
		// Stored through the inherited insert only after all three associations have been set.
		this.insert(exampleNotification);
	}
}
