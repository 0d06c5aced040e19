/*
 * Hibernate DAO contract for DataRetrievalStatus: it makes blank entities and looks up a single
 * status by its name.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.DataRetrievalStatus;

public interface IDataRetrievalStatusDAO extends IHibernateDAO
{
	public DataRetrievalStatus getEmptyDataRetrievalStatus();
	public DataRetrievalStatus queryDataRetrievalStatusByName( String name );
}
