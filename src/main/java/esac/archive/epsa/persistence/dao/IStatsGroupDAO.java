package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.StatsGroup;

/** 
 * StatsGroupDAO interface. This interface defines every method to access to the database record set 
 * of a StatsGroup, as well as the method to get an empty object of the StatsGroup type. 
 *
 */
public interface IStatsGroupDAO extends IHibernateDAO {
	
	/**
	 * Retrieves an {@link esac.archive.epsa.persistence.model.StatsGroup} object with empty (null) properties, indicating it's a new model to be filled up.
	 * @return	StatsGroup object of the model with null properties.
	 */
	public StatsGroup getEmptyStatsGroup();
	
	/**
	 * Returns the StatsGroup which group matches 'group' (parameter of the method).
	 */
	public StatsGroup queryStatsGroupByGroup(String group);
	
}
