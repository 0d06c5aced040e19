package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.Feature;

/**
 * FeatureDAO Interface. Here specific queries called from Service layer should
 * be declared.
 */
public interface IFeatureDAO extends IHibernateDAO {

	/**
	 * Returns a new Feature instance for callers to fill in.
	 */
	public Feature getEmptyFeature();
	
	/**
	 * Looks up a single Feature by its name.
	 */
	public Feature queryFeatureByName(String featureName);
}
