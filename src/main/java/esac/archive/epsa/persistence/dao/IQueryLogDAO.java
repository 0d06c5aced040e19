/*
 * Extends IHibernateDAO with a single method that returns a QueryLog object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.QueryLog;

public interface IQueryLogDAO extends IHibernateDAO {

    public QueryLog getEmptyQueryLog();

}
