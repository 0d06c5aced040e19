/*
 * Extends IHibernateDAO for Mission: it returns a mission object, or finds one mission by its
 * name.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Mission;

public interface IMissionDAO extends IHibernateDAO {

    public Mission getEmptyMission();

    public Mission queryMissionByName(String name);

}
