/*
 * Extends IHibernateDAO with a single method that returns a PlanetaryFeature object.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.PlanetaryFeature;

public interface IPlanetaryFeatureDAO extends IHibernateDAO {

    public PlanetaryFeature getEmptyPlanetaryFeature();

}
