/*
 * Hibernate DAO for DatasetGroupAccess rows, each tied to a Dataset through its dataset property.
 * Apart from a blank-entity factory, it removes all rows for one dataset. It runs a criteria query
 * that matches that property and then deletes each result in turn through the inherited delete.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IDatasetGroupAccessDAO;
import esac.archive.npsa.persistence.model.controls.DatasetGroupAccess;
import esac.archive.npsa.persistence.model.npsa.Dataset;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class DatasetGroupAccessDAOImpl extends AbstractHibernateDAOImpl 
		implements IDatasetGroupAccessDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(DatasetGroupAccessDAOImpl.class);

	public final Class<DatasetGroupAccess> getPersistentClass()
	{
		return DatasetGroupAccess.class;
	}

	public final DatasetGroupAccess getEmptyDatasetGroupAccess()
	{
	    log.debug( "DatasetGroupAccessDAOImpl.getEmptyDatasetGroupAccess()" );
		return new DatasetGroupAccess();
	}

	/**
	 * Deletes every DatasetGroupAccess row of the dataset.
	 */
	public final void deleteDatasetGroupAccessByDataset(Dataset ds)
	{
	    log.debug( "DatasetGroupAccessDAOImpl.deleteDatasetGroupAccessByDataset()" );
		// A null dataset is ignored silently: nothing is queried and nothing is deleted.
		if( ds != null )
		{
			DetachedCriteria criteria = DetachedCriteria.forClass( DatasetGroupAccess.class );
			// The restriction compares the mapped dataset association with the given Dataset
			// object.
			criteria.add( Restrictions.eq( "dataset", ds ) );
			// Rows are removed one by one, each with its own delete call; an empty result deletes
			// nothing.
			for( Object access : executeCriteriaQuery( criteria ) )
			{
				delete( access );
			}
		}
	}
}
