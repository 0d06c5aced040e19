/*
 * Extends IHibernateDAO for Instrument, with three lookups: by id alone, which is deprecated, by
 * name with instrument host name, and by id with instrument host id.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Instrument;

public interface IInstrumentDAO extends IHibernateDAO {

    public Instrument getEmptyInstrument();

    @Deprecated
    public Instrument queryInstrumentById(String id);

    public Instrument queryInstrumentByNameAndInstrumentHostName(String name, String instrumentHostName);

    public Instrument queryInstrumentByIdAndInstrumentHostId(String id, String instrumentHostId);

}
