/*
 * Hibernate data access for StatsGroup records. It provides an empty-instance factory and a lookup
 * by group value done through query by example.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IStatsGroupDAO;
import esac.archive.epsa.persistence.model.StatsGroup;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StatsGroupDAOImpl extends AbstractHibernateDAOImpl implements IStatsGroupDAO {

	private static Log log = LogFactory.getLog(StatsGroupDAOImpl.class);
	
	public final Class getPersistentClass() {
		return StatsGroup.class;
	}

	public final StatsGroup getEmptyStatsGroup() {

		log.debug("Into StatsGroupDAOImpl.getEmptyStatsGroup");
		return new StatsGroup();
	}

	/**
	 * Builds a StatsGroup with only the group value set and passes it to the inherited
	 * findByExample. It returns null for a null group or no match; with several matches it logs a
	 * warning and returns the first.
	 */
	public final StatsGroup queryStatsGroupByGroup(String group){
		
		log.debug("Into StatsGroupDAOImpl.queryStatsGroupByGroup(" + group + ")");

		if (group == null)
			return null;
		
		StatsGroup statsGroupExample = new StatsGroup();
		
		statsGroupExample.setStatsGroup(group);
		List statsGroupList = findByExample(statsGroupExample);
		
		if (statsGroupList == null || statsGroupList.size() == 0)
			return null;
		
		if (statsGroupList.size()>1){
			log.warn("More than 1 result found for queryStatsGroupByGroup(" + group + ")");
		}
		
		return (StatsGroup) statsGroupList.get(0);
		
	}
	
	
}
