/*
 * Extends IHibernateDAO with a single method that returns a ReferenceInstrumentHost link object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.ReferenceInstrumentHost;

public interface IReferenceInstrumentHostDAO extends IHibernateDAO {

    public ReferenceInstrumentHost getEmptyReferenceInstrumentHost();

}
