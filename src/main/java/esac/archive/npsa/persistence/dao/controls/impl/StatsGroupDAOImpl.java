/*
 * Hibernate DAO for StatsGroup entities. Besides making blank entities, it finds one entry by its
 * group string. It sets that string as the statsGroup value of an example entity, runs the
 * inherited query-by-example, and returns the first result, or null.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IStatsGroupDAO;
import esac.archive.npsa.persistence.model.controls.StatsGroup;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StatsGroupDAOImpl extends AbstractHibernateDAOImpl 
		implements IStatsGroupDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(StatsGroupDAOImpl.class);

	public final Class getPersistentClass()
	{
		return StatsGroup.class;
	}

	public final StatsGroup getEmptyStatsGroup()
	{
	    log.debug( "StatsGroupDAOImpl.getEmptyStatsGroup()" );
		return new StatsGroup();
	}

	public final StatsGroup queryStatsGroupByGroup( String group)
	{
		log.debug( "StatsGroupDAOImpl.queryStatsGroupByGroup(" + group + ")" );

		// A null group yields null straight away, without any query.
		if( group == null )
		{
			return null;
		}
		/* DAO query */
		StatsGroup exampleStatsGroup = new StatsGroup();
		// The group string is stored through setStatsGroup, and that value is what the example
		// query matches on.
		exampleStatsGroup.setStatsGroup(group);
		List statsGroupList = findByExample( exampleStatsGroup );
		// A null or empty result list is reported to the caller as null.
		if( statsGroupList == null || statsGroupList.size() == 0 )
		{
			return null;
		}

		// If several entries share the group, only a warning is logged and the first list element
		// is returned.
		if( statsGroupList.size() > 1 )
		{
			log.warn( "StatsGroupDAOImpl: More than 1 result found for queryStatsGroupByGroup(" + group + ")" );
		}

		/* Result */
		return (StatsGroup) statsGroupList.get(0);
	}

}
