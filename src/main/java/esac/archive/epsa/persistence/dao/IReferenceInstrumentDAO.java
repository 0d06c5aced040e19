/*
 * Extends IHibernateDAO with a single method that returns a ReferenceInstrument object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.ReferenceInstrument;

public interface IReferenceInstrumentDAO extends IHibernateDAO {

    public ReferenceInstrument getEmptyReferenceInstrument();

}
