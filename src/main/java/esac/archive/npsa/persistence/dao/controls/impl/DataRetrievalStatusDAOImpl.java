/*
 * Hibernate DAO for DataRetrievalStatus rows. Besides making blank entities, it resolves a status
 * by name. It builds an example entity that carries only that name, runs the inherited
 * query-by-example, and returns the first hit, or null on a null name or when nothing is found.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IDataRetrievalStatusDAO;
import esac.archive.npsa.persistence.model.controls.DataRetrievalStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataRetrievalStatusDAOImpl extends AbstractHibernateDAOImpl 
		implements IDataRetrievalStatusDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(DataRetrievalStatusDAOImpl.class);

	public final Class getPersistentClass()
	{
		return DataRetrievalStatus.class;
	}

	public final DataRetrievalStatus getEmptyDataRetrievalStatus()
	{
	    log.debug( "DataRetrievalStatusDAOImpl.getEmptyDataRetrievalStatus()" );
		return new DataRetrievalStatus();
	}

	public final DataRetrievalStatus queryDataRetrievalStatusByName( String name )
	{
		log.debug( "DataRetrievalStatusDAOImpl.queryDataRetrievalStatusByName(" + name + ")" );

		// A null name short-circuits to null instead of querying with an example that has no name.
		if( name == null )
		{
			return null;
		}
		/* DAO query */
		DataRetrievalStatus exampleDataRetrievalStatus = new DataRetrievalStatus();	
		// Only the name is set on the example, and that value is what the lookup matches on.
		exampleDataRetrievalStatus.setName( name );

		List statusList = findByExample( exampleDataRetrievalStatus );
		// No match is not an error here; the caller receives null.
		if( statusList == null || statusList.size() == 0 )
		{
			return null;
		}

		// With more than one match, for example two rows that share a name, only a warning is
		// logged and the first list element is returned.
		if( statusList.size() > 1 )
		{
			log.warn( "DataRetrievalStatusDAOImpl: More than 1 result found for queryDataRetrievalStatusByName(" + name + ")" );
		}

		/* Result */
		return (DataRetrievalStatus) statusList.get(0);
	}

}
