/*
 * Data-access object for the MissionInstrumentHost entity on the inherited Hibernate DAO base.
 * Apart from naming the entity class, it only creates new, unsaved MissionInstrumentHost objects;
 * storage and queries come from the base class.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IMissionInstrumentHostDAO;
import esac.archive.epsa.persistence.model.MissionInstrumentHost;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MissionInstrumentHostDAOImpl
extends
AbstractHibernateDAOImpl
implements
IMissionInstrumentHostDAO
{
	private static Log log = LogFactory.getLog(MissionInstrumentHostDAOImpl.class);
	
	public final Class<MissionInstrumentHost> getPersistentClass(){
		return MissionInstrumentHost.class;
	}
	
	
	@Override
	public final MissionInstrumentHost getEmptyMissionInstrumentHost(){
		log.debug("Into MissionInstrumentHostDAOImpl.getEmptyMissionInstrumentHost");
		
		MissionInstrumentHost outputMissionInstrumentHost = new MissionInstrumentHost();
		
		return outputMissionInstrumentHost;
	}
	

}
