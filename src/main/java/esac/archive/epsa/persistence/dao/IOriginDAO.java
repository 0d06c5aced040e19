/*
 * Extends IHibernateDAO for Origin: it returns an origin object, or finds one by its name.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Origin;

public interface IOriginDAO extends IHibernateDAO {

    public Origin getEmptyOrigin();

    public Origin queryOriginByName(String name);

}
