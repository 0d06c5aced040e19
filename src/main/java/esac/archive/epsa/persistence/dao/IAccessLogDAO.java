/*
 * Extends IHibernateDAO with one AccessLog method, which returns an AccessLog object and takes no
 * key or argument.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.AccessLog;

public interface IAccessLogDAO extends IHibernateDAO {

    public AccessLog getEmptyAccessLog();

}
