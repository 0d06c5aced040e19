package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.Target;

/**
 * TargetDAO Interface. Here specific queries called from Service layer should
 * be declared.
 */
public interface ITargetDAO extends IHibernateDAO {

	/**
	 * Returns a new Target instance for callers to fill in.
	 */
	public Target getEmptyTarget();
	
	/**
	 * Looks up a target by name; queryTargetByOid looks it up by numeric oid.
	 */
	public Target queryTargetByName(String targetName);
	
	public Target queryTargetByOid(Integer targetOid);
	
}
