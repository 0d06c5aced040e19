/*
 * Data-access object for PlanetaryFeature on the inherited Hibernate DAO base. Besides the entity
 * class, it only supplies new blank PlanetaryFeature instances.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IPlanetaryFeatureDAO;
import esac.archive.epsa.persistence.model.PlanetaryFeature;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PlanetaryFeatureDAOImpl
extends
AbstractHibernateDAOImpl
implements
IPlanetaryFeatureDAO
{
	private static Log log = LogFactory.getLog(PlanetaryFeatureDAOImpl.class);
	
	public final Class<PlanetaryFeature> getPersistentClass(){
		return PlanetaryFeature.class;
	}
	
	
	@Override
	public final PlanetaryFeature getEmptyPlanetaryFeature(){
		log.debug("Into PlanetaryFeatureDAOImpl.getEmptyPlanetaryFeatures");
		
		PlanetaryFeature outputPlanetaryFeatures = new PlanetaryFeature();
		
		return outputPlanetaryFeatures;
	}
	
	
}
