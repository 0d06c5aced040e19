package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.npsa.IMissionDAO;
import esac.archive.npsa.persistence.model.npsa.Mission;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Mission DAO implementation
 */
public class MissionDAOImpl extends AbstractHibernateDAOImpl
        implements IMissionDAO {

    /**
     * Shared by all instances of this DAO.
     */
    private static Log log = LogFactory.getLog(MissionDAOImpl.class);


    public final Class<Mission> getPersistentClass() {
        return (Mission.class);
    }

	/**
	 * Returns an empty Mission
	 */
    @Override
	public final Mission getEmptyMission() {
    	// Transient object only; the caller must save it to persist it.
    	log.debug("MissionDAOImpl.getEmptyMission()");
    	return new Mission();
    }

    /**
     * Retrieves a Mission by name
     */
	@Override
    public final Mission queryMissionByName(final String missionName) {
    	log.debug("MissionDAOImpl.queryMissionByName("+missionName+")");

    	// check input parameter
    	if (missionName==null) {
    		return null;
    	}

    	// build example mission object
    	final Mission exampleMission = new Mission();
    	// Only the name is set, so the example query filters on name.
    	exampleMission.setName(missionName);

    	// execute query
		@SuppressWarnings({"unchecked" })
    	final List<Mission> missionList = (List<Mission>)findByExample(exampleMission);    		
    	if (missionList==null || missionList.size()==0) {
    		// no results found
    		return null;    		
    	}

    	// return result
    	if (missionList.size()>1) {
    		// Duplicate names do not fail; the first unordered row is returned.
    		log.warn("More than 1 result found for queryMissionByName("+missionName+")");
    	}
    	final Mission outputMission = missionList.get(0);
    	log.debug("Returning outputMission["+outputMission+"]...");
    	return outputMission;    	
    }

    /**
     * Retrieves a Mission by missionOid 
     */
    @Override
    public Mission queryMissionByOid(final Integer missionOid) {
    	/*
		SELECT MISSION 
		FROM MISSION 
		WHERE MISSION_OID = missionOid

		Select the mission argument of oid missionOid.
    	 */

    	log.debug("MissionDAOImpl.queryMissionByOid("+missionOid+")");

    	// check input parameter
    	if (missionOid==null) {
    		return null;
    	}

    	// create criteria
		DetachedCriteria criteria = DetachedCriteria.forClass(Mission.class);
		// Primary key match, so no duplicate check is made.
		criteria.add(Restrictions.eq("missionOid", missionOid.longValue()));

        // execute query
		@SuppressWarnings("rawtypes")
		List missionList = executeCriteriaQuery(criteria);
    	if (missionList==null || missionList.size()==0) {
    		// no results found
    		return null;    		
    	}

    	// return result
    	final Mission outputMission = (Mission)missionList.get(0);
    	return outputMission;
    }

}
