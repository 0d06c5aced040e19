package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.npsa.ITargetDAO;
import esac.archive.npsa.persistence.model.npsa.Target;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Target DAO implementation
 */
public class TargetDAOImpl extends AbstractHibernateDAOImpl
        implements ITargetDAO {

    /**
     * Shared by all instances of this DAO.
     */
    private static Log log = LogFactory.getLog(TargetDAOImpl.class);


    public final Class<Target> getPersistentClass() {
        return Target.class;
    }

	/**
	 * Returns an empty Target
	 */
    @Override
	public final Target getEmptyTarget() {
    	// Transient object only; also reused as the query example below.
    	log.debug("TargetDAOImpl.getEmptyTarget()");
    	return new Target();
	}

    /**
     * Retrieves a Target by name
     */
    @Override
    public final Target queryTargetByName(final String targetName) {
    	log.debug("TargetDAOImpl.queryTargetByName("+targetName+")");

    	// check input parameter
    	if (targetName==null) {
    		return null;
    	}

    	// query by example
    	final Target target = getEmptyTarget();
    	// Only the name is set, so the example query filters on name.
    	target.setName(targetName);

		@SuppressWarnings({"unchecked" })
    	final List<Target> targetList = (List<Target>)findByExample(target);

    	// Both a null list and an empty list mean no match.
    	if (targetList==null || targetList.size()==0) {
    		return null;
    	}

    	// Duplicate names are returned silently as the first row, with no warning, unlike the
    	// other name lookups.
    	return targetList.get(0);
    }

    /**
     * Retrieves a Target by targetOid
     */
    @Override
    public Target queryTargetByOid(final Integer targetOid) {
    	/*
		SELECT TARGET 
		FROM TARGET 
		WHERE TARGET_OID = targetOid

		Select the target argument of oid targetOid.
    	 */

    	log.debug("TargetDAOImpl.queryTargetByOid("+targetOid+")");

    	// check input parameter
    	if (targetOid==null) {
    		return null;
    	}

    	// create criteria
		DetachedCriteria criteria = DetachedCriteria.forClass(Target.class);
		// Primary key match, so at most one row is expected.
		criteria.add(Restrictions.eq("targetOid", targetOid.longValue()));

        // execute query
		@SuppressWarnings("rawtypes")
		List targetList = executeCriteriaQuery(criteria);
    	if (targetList==null || targetList.size()==0) {
    		// no results found
    		return null;    		
    	}

    	// return result
    	return (Target)targetList.get(0);
    }

}
