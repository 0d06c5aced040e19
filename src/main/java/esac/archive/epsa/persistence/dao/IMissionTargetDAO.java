/*
 * Extends IHibernateDAO with a single method that returns a MissionTarget object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.MissionTarget;

public interface IMissionTargetDAO extends IHibernateDAO {

    public MissionTarget getEmptyMissionTarget();

}
