/*
 * Hibernate DAO contract for AccessLog, adding only a factory for blank entities.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.AccessLog;

public interface IAccessLogDAO extends IHibernateDAO
{
	public AccessLog getEmptyAccessLog();
}
