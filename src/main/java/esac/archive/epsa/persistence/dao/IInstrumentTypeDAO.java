/*
 * Extends IHibernateDAO for InstrumentType: it returns a type object, or finds one by its type
 * string.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.InstrumentType;

public interface IInstrumentTypeDAO extends IHibernateDAO {

    public InstrumentType getEmptyInstrumentType();

    public InstrumentType queryInstrumentTypeByType(String type);

}
