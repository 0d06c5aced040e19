/*
 * Binds the generic Hibernate base class to MexHrscProductFootprint, so inherited queries act on
 * footprint rows, and adds a factory that logs at debug level and returns a new, unsaved
 * footprint.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IMexHrscProductFootprintDAO;
import esac.archive.epsa.persistence.model.MexHrscProductFootprint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MexHrscProductFootprintDAOImpl extends AbstractHibernateDAOImpl
		implements IMexHrscProductFootprintDAO {

	private static Log log = LogFactory
			.getLog(MexHrscProductFootprintDAOImpl.class);

	public final Class<MexHrscProductFootprint> getPersistentClass() {
		return MexHrscProductFootprint.class;
	}

	@Override
	public final MexHrscProductFootprint getEmptyMexHrscProductFootprint() {
		log.debug("Into MexHrscProductFootprintDAOImpl.getEmptyMexHrscProductFootprint");
		return new MexHrscProductFootprint();
	}

}
