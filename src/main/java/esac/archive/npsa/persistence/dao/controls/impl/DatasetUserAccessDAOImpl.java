/*
 * Hibernate DAO for DatasetUserAccess rows linked to a Dataset. Besides handing out blank
 * entities, it removes every row of one dataset. It queries with a criteria restriction on the
 * dataset property and calls the inherited delete on each returned row.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IDatasetUserAccessDAO;
import esac.archive.npsa.persistence.model.controls.DatasetUserAccess;
import esac.archive.npsa.persistence.model.npsa.Dataset;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class DatasetUserAccessDAOImpl extends AbstractHibernateDAOImpl 
		implements IDatasetUserAccessDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(DatasetUserAccessDAOImpl.class);

	public final Class<DatasetUserAccess> getPersistentClass()
	{
		return DatasetUserAccess.class;
	}

	public final DatasetUserAccess getEmptyDatasetUserAccess()
	{
	    log.debug( "DatasetUserAccessDAOImpl.getEmptyDatasetUserAccess()" );
		return new DatasetUserAccess();
	}

	/**
	 * Deletes every DatasetUserAccess row of the dataset.
	 */
	public final void deleteDatasetUserAccessByDataset(Dataset ds)
	{
	    log.debug( "DatasetUserAccessDAOImpl.deleteDatasetUserAccessByDataset()" );
		// Passing null does nothing and raises no error.
		if( ds != null )
		{
			DetachedCriteria criteria = DetachedCriteria.forClass( DatasetUserAccess.class );
			// The match is on the dataset association itself, comparing it with the Dataset object
			// passed in.
			criteria.add( Restrictions.eq( "dataset", ds ) );
			// Each matching row gets its own delete call; with zero matches the loop body never
			// runs.
			for( Object access : executeCriteriaQuery( criteria ) )
			{
				delete( access );
			}
		}
	}
}
