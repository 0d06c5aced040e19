/*
 * Extends IHibernateDAO for InstrumentHost: it returns a host object, or finds one host by its
 * string id.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.InstrumentHost;

public interface IInstrumentHostDAO extends IHibernateDAO {

    public InstrumentHost getEmptyInstrumentHost();

    public InstrumentHost queryInstrumentHostById(String id);

}
