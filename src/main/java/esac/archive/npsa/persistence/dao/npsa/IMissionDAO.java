package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.Mission;

/**
 * MissionDAO Interface. Here specific queries called from Service layer should
 * be declared.
 */
public interface IMissionDAO extends IHibernateDAO {

	/**
	 * Returns a new Mission instance for callers to fill in.
	 */
	public Mission getEmptyMission();
	
	/**
	 * Looks up a mission by name; queryMissionByOid looks it up by numeric oid.
	 */
	public Mission queryMissionByName(String missionName);
	
	public Mission queryMissionByOid(Integer missionOid);
}
