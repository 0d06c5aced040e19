package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Target;

/** 
 * TargetDAO interface. This interface defines every method to access to the database record set 
 * of a Target, as well as the method to get an empty object of the Target type. 
 *
 */
public interface ITargetDAO extends IHibernateDAO {
	
	/**
	 * Retrieves an {@link esac.archive.epsa.persistence.model.Target} object with empty (null) properties, indicating it's a new model to be filled up.
	 * @return	Target object of the model with null properties.
	 */
	public Target getEmptyTarget();

	/**
	 * Returns the Target which name matches 'name' (parameter of the method).
	 */
	public Target queryTargetByName(String name);
	
}
