/*
 * Data-access object for Mission entities on the inherited Hibernate DAO base. It creates blank
 * missions and finds one by name through query by example, returning null for a null name or no
 * match.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IMissionDAO;
import esac.archive.epsa.persistence.model.Mission;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MissionDAOImpl
extends
AbstractHibernateDAOImpl
implements
IMissionDAO
{
	private static Log log = LogFactory.getLog(MissionDAOImpl.class);
	
	public final Class<Mission> getPersistentClass(){
		return Mission.class;
	}
	
	
	@Override
	public final Mission getEmptyMission(){
		log.debug("Into MissionDAOImpl.getEmptyMission");
		
		Mission outputMission = new Mission();
		
		return outputMission;
	}
	
	
	@Override
	public final Mission queryMissionByName(String missionName){
		log.debug("Into MissionDAOImpl.queryMissionByName(" + missionName + ")");
		
		if (missionName==null)
			return null;
		
		Mission exampleMission = new Mission();
		
		exampleMission.setName(missionName);
		
		List missionList = this.findByExample(exampleMission);
		
		if (missionList==null || missionList.size()==0)
			return null;
		
		if (missionList.size()>1)
			log.warn("More than 1 result found for queryMissionByName(" + missionName + ")");
		
		Mission outputMission = (Mission) missionList.get(0);
		log.debug("Returning outputMission[" + outputMission + "]...");
		
		return outputMission;
	}
	

}
