/*
 * Extends IHibernateDAO with a single method that returns a MissionInstrumentHost link object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.MissionInstrumentHost;

public interface IMissionInstrumentHostDAO extends IHibernateDAO {

    public MissionInstrumentHost getEmptyMissionInstrumentHost();

}
