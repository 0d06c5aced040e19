/*
 * Hibernate DAO contract for StatsGroup: it makes blank entities and finds one entry by its group
 * string.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.StatsGroup;

public interface IStatsGroupDAO extends IHibernateDAO
{
	public StatsGroup getEmptyStatsGroup();
	public StatsGroup queryStatsGroupByGroup(String group);
}
