/*
 * Extends IHibernateDAO with a single method that returns an InstrumentInstType object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.InstrumentInstType;

public interface IInstrumentInstTypeDAO extends IHibernateDAO {

    public InstrumentInstType getEmptyInstrumentInstType();

}
