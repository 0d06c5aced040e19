/*
 * Data access for MexHrscProductFootprint records, adding only a factory for a blank record.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.MexHrscProductFootprint;

public interface IMexHrscProductFootprintDAO extends IHibernateDAO{
	public MexHrscProductFootprint getEmptyMexHrscProductFootprint();
}
