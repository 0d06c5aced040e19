/*
 * Hibernate DAO contract for QueryLog, adding only a factory for blank entities.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.QueryLog;

public interface IQueryLogDAO extends IHibernateDAO
{
	public QueryLog getEmptyQueryLog();
}
