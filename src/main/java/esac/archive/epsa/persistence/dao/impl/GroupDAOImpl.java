/*
 * Supplies Group as the persistent class to the inherited Hibernate DAO base, which carries the
 * generic persistence operations. It also hands out new, blank Group instances for callers to
 * fill.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IGroupDAO;
import esac.archive.epsa.persistence.model.Group;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GroupDAOImpl extends AbstractHibernateDAOImpl implements
	IGroupDAO {

	private static Log log = LogFactory.getLog(GroupDAOImpl.class);

	public final Class<Group> getPersistentClass() {
		return Group.class;
	}

	public final Group getEmptyGroup() {
		log.debug("Into GroupDAOImpl.getEmptyGroup");
		return new Group();	    
	}
}
