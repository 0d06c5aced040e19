/*
 * Data-access object for MissionTarget on the inherited Hibernate DAO base. Besides the entity
 * class, it only provides new blank MissionTarget objects.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IMissionTargetDAO;
import esac.archive.epsa.persistence.model.MissionTarget;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MissionTargetDAOImpl
extends
AbstractHibernateDAOImpl
implements
IMissionTargetDAO
{
	private static Log log = LogFactory.getLog(MissionTargetDAOImpl.class);
	
	public final Class<MissionTarget> getPersistentClass(){
		return MissionTarget.class;
	}
	
	
	@Override
	public final MissionTarget getEmptyMissionTarget(){
		log.debug("Into MissionTargetDAOImpl.getEmptyMissionTarget");
		
		MissionTarget outputMissionTarget = new MissionTarget();
		
		return outputMissionTarget;
	}
	

}
