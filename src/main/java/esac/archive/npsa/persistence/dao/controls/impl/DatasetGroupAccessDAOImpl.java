package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IDatasetGroupAccessDAO;
import esac.archive.npsa.persistence.model.controls.DatasetGroupAccess;
import esac.archive.npsa.persistence.model.npsa.Dataset;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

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
	 * Only logs the call; nothing is deleted.
	 */
	public final void deleteDatasetGroupAccessByDataset(Dataset ds)
	{
	    log.debug( "DatasetGroupAccessDAOImpl.deleteDatasetGroupAccessByDataset()" );
	}
}
