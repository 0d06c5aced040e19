/*
 * Hibernate data access for Target records, providing a new empty Target and a lookup by name
 * through query by example.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.ITargetDAO;
import esac.archive.epsa.persistence.model.Target;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TargetDAOImpl extends AbstractHibernateDAOImpl implements ITargetDAO {

	private static Log log = LogFactory.getLog(TargetDAOImpl.class);
	
	public final Class<Target> getPersistentClass() {
		return Target.class;
	}

	public final Target getEmptyTarget() {

		log.debug("Into TargetDAOImpl.getEmptyTarget");
		return new Target();
	}

	/**
	 * Takes an empty Target from getEmptyTarget, sets only its name, and passes it to
	 * findByExample. It returns null for a null name or no match; otherwise it returns the first
	 * result, with no warning when several match.
	 */
	public final Target queryTargetByName(String targetName){
		
		log.debug("Into TargetDAOImpl.queryTargetByName(" + targetName + ")");

		if (targetName == null)
			return null;
		
		Target targetExample = getEmptyTarget();
		
		targetExample.setName(targetName);
		
		List targetList = findByExample(targetExample);
		
		if (targetList == null || targetList.size() == 0)
			return null;
		
		return (Target) targetList.get(0);
		
	}
	
	
}
