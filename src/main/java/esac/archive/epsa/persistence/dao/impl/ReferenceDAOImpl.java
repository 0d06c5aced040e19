/*
 * Manages Reference entities. It creates blank instances and finds a reference by its key using
 * query-by-example through the inherited findByExample. If several references share a key, a
 * warning is logged and the first one is returned.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IReferenceDAO;
import esac.archive.epsa.persistence.model.Reference;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Implementation of IReferenceDAO for SQL scenarios. 
 */
public class ReferenceDAOImpl extends AbstractHibernateDAOImpl 
	implements IReferenceDAO {

	/** For logging purposes. */
	private static Log log = 
		LogFactory.getLog(ReferenceDAOImpl.class);

	/**
	 * Get the persistent class of this DAO's object.
	 * @return The Class of Reference.
	 */
	public final Class<Reference> getPersistentClass() {
		// Entity class handed to the inherited Hibernate helpers.
		return Reference.class;
	}
	
	@Override
	public final Reference getEmptyReference() {
		
		log.debug("Into ReferenceDAOImpl.getEmptyReference");
		
		return new Reference();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final Reference queryReferenceByKey(final String referenceKey) {
		
		log.debug("Into ReferenceDAOImpl.queryReferenceByKey(" + 
				referenceKey + ")");

		// A null key returns null and never reaches findByExample.
		if (referenceKey == null) {
			return null;
		}

		// Create empty Reference for the query:
		Reference reference = getEmptyReference();

		// Set the key we are looking for:
		reference.setKey(referenceKey);

		// Find by example:
		List referenceList = findByExample(reference);

		// Check that it is OK:
		if (referenceList == null || referenceList.size() == 0) {
			return null;
		} else {
			// More than one match is not an error; it is only logged as a warning.
			if (referenceList.size() > 1) {
				log.warn(
						"More than 1 result found for queryReferenceByKey(" +
						referenceKey + ")");
			}
			// Else, return the first result:
			Reference outputReference = (Reference) referenceList.get(0);
			// The reference found is logged through its toString at debug level before it is
			// returned.
			log.debug("Returning outputReference [" + outputReference + "]...");
			return outputReference;
		}
	}
}
