package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.epsa.persistence.model.DataRetrievalStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Hibernate DAO for DataRetrievalStatus records. Lookups by name use query by example on this
 * class.
 */
public class DataRetrievalStatusDAOImpl extends AbstractHibernateDAOImpl implements IDataRetrievalStatusDAO {
	
	private static Log log=LogFactory.getLog(DataRetrievalStatusDAOImpl.class);

	public final Class getPersistentClass() {
		return DataRetrievalStatus.class;
	}
	
	/**
	 * Retrieves an {@link esac.archive.epsa.persistence.model.DataRetrievalStatus} object with empty (null) properties, indicating it's a new model to be filled up.
	 * @return	DataRetrievalStatus object of the model with null properties.
	 */
	@Override
	public final DataRetrievalStatus getEmptyDataRetrievalStatus() {
		log.debug("Into DataRetrievalStatusDAOImpl.getEmptyDataRetrievalStatus");
		return new DataRetrievalStatus();
	}
	
	/**
	 * Returns the DataRetrievalStatus which name matches 'name' (parameter of the method) from the host persistence mechanism.
	 * 
	 * @param name	The 'name' attribute for the DataRetrievalStatus object to find and return 
	 * @return	DataRetrievalStatus which name matches the one given (parameter)
	 */
	@Override
	public final DataRetrievalStatus queryDataRetrievalStatusByName(String name) {
		log.debug("Into DataRetrievalStatusDAOImpl.queryDataRetrievalStatusByName("+name+")");
		
		// A null name returns null here. Setting null on the probe would leave it with no filter
		// at all.
		if (name == null) return null;
		
		// Only the name is set on the probe object, so it is the only property that constrains the
		// example query.
		DataRetrievalStatus exampleDataRetrievalStatus = new DataRetrievalStatus();
		exampleDataRetrievalStatus.setName(name);
		
		List statusList = findByExample(exampleDataRetrievalStatus);
		
		// Null or empty results both mean "not found" to callers.
		if (statusList == null || statusList.size() == 0) {
			return null;
		} else {
			// Names are expected to be unique. A duplicate is only warned about, and whichever row
			// comes first is returned, so the result may depend on query order.
			if (statusList.size() > 1) {
				log.warn("More than 1 result found for queryDataRetrievalStatusByName("+name+")");
			}
			return (DataRetrievalStatus)statusList.get(0);
		}
		
	}
		
}
