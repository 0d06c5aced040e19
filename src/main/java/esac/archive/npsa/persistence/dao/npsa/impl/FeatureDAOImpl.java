/*
 * Looks up Feature rows by exact name through a criteria query, and creates empty Feature objects.
 */
package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.npsa.IFeatureDAO;
import esac.archive.npsa.persistence.model.npsa.Feature;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class FeatureDAOImpl extends AbstractHibernateDAOImpl implements IFeatureDAO {
	
	private static Log log = LogFactory.getLog(FeatureDAOImpl.class);
	
	public final Class<Feature> getPersistentClass() {
		return Feature.class;
	}

	@Override
	public final Feature getEmptyFeature() {
		log.debug("Feature.getEmptyFeature()");
		return new Feature();
	}

	@Override
	public Feature queryFeatureByName(String featureName) {		
		
		log.debug("FeatureDAOImpl.queryFeatureByName(" + featureName + ")");

		if (featureName==null) {
			return null;	
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass(Feature.class);
		criteria.add(Restrictions.eq("name", featureName));

		List featuresList = executeCriteriaQuery(criteria);
		if (featuresList == null || featuresList.size() == 0) {
			return null;
		}

		// No order is set, so with duplicate names the returned Feature is not fixed; the
		// duplicates are only logged.
		if (featuresList.size() > 1) {
			log.warn("More than 1 result found for queryFeatureByName(" + featureName +	")");			
		}
		
		return (Feature) featuresList.get(0);
		
	}

}
