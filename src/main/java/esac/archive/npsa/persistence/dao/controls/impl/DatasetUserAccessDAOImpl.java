package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IDatasetUserAccessDAO;
import esac.archive.npsa.persistence.model.controls.DatasetUserAccess;
import esac.archive.npsa.persistence.model.npsa.Dataset;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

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
	 * Only logs the call; nothing is deleted.
	 */
	public final void deleteDatasetUserAccessByDataset(Dataset ds)
	{
	    log.debug( "DatasetUserAccessDAOImpl.deleteDatasetUserAccessByDataset()" );
	}
}
