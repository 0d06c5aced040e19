/*
 * Declares one accessor per data-access object of the archive, on top of what the inherited
 * IDAOService provides, so callers obtain every DAO through a single service object instead of
 * creating them. The accessors fall into three groups. The catalogue DAOs cover datasets,
 * instruments, missions, products, files, targets and related records. The ingestion DAOs cover
 * data types, file formats, file statuses and ingestion logs. The control DAOs cover users,
 * groups, access rights, notifications, origins, and the query, retrieval and statistics logs.
 */
package esac.archive.npsa.persistence;

import esac.archive.absi.persistence.IDAOService;
import esac.archive.npsa.persistence.dao.controls.IAccessLogDAO;
import esac.archive.npsa.persistence.dao.controls.IDataRetrievalLogDAO;
import esac.archive.npsa.persistence.dao.controls.IDataRetrievalStatusDAO;
import esac.archive.npsa.persistence.dao.controls.IDatasetGroupAccessDAO;
import esac.archive.npsa.persistence.dao.controls.IDatasetUserAccessDAO;
import esac.archive.npsa.persistence.dao.controls.IGroupDAO;
import esac.archive.npsa.persistence.dao.controls.IGroupUserDAO;
import esac.archive.npsa.persistence.dao.controls.INotificationDAO;
import esac.archive.npsa.persistence.dao.controls.INotificationEmailDAO;
import esac.archive.npsa.persistence.dao.controls.INotificationUserDAO;
import esac.archive.npsa.persistence.dao.controls.IOriginDAO;
import esac.archive.npsa.persistence.dao.controls.IQueryLogDAO;
import esac.archive.npsa.persistence.dao.controls.IStatsGroupDAO;
import esac.archive.npsa.persistence.dao.controls.IUserDAO;
import esac.archive.npsa.persistence.dao.ingestion.IDataTypeDAO;
import esac.archive.npsa.persistence.dao.ingestion.IFileFormatDAO;
import esac.archive.npsa.persistence.dao.ingestion.IFileStatusDAO;
import esac.archive.npsa.persistence.dao.ingestion.IIngestionHistoricalLogDAO;
import esac.archive.npsa.persistence.dao.ingestion.IIngestionLogDAO;
import esac.archive.npsa.persistence.dao.npsa.IDatasetDAO;
import esac.archive.npsa.persistence.dao.npsa.IFeatureDAO;
import esac.archive.npsa.persistence.dao.npsa.IFileDAO;
import esac.archive.npsa.persistence.dao.npsa.IInstrumentDAO;
import esac.archive.npsa.persistence.dao.npsa.IInstrumentModeDAO;
import esac.archive.npsa.persistence.dao.npsa.IMissionDAO;
import esac.archive.npsa.persistence.dao.npsa.IProductDAO;
import esac.archive.npsa.persistence.dao.npsa.IProductFileDAO;
import esac.archive.npsa.persistence.dao.npsa.IPublicationDAO;
import esac.archive.npsa.persistence.dao.npsa.ITargetDAO;

/**
 * DAO Service interface
 */
public interface INpsaDAOService extends IDAOService {

	/**
	 * Returns the dataset DAO; how the instance is produced, and whether it is shared between
	 * calls, is left to the implementation.
	 */
	public IDatasetDAO getDatasetDAO();

	/*Ingestion DAO's*/
	public IDataTypeDAO getDataTypeDAO();
	public IFileFormatDAO getFileFormatDAO();
	public IFileStatusDAO getFileStatusDAO();
	/**
	 * The ingestion log and the historical ingestion log have separate accessors with distinct
	 * interface types, so one cannot be used in place of the other.
	 */
	public IIngestionLogDAO getIngestionLogDAO();
	public IIngestionHistoricalLogDAO getIngestionHistoricalLogDAO();

	public IInstrumentDAO getInstrumentDAO();

	public IInstrumentModeDAO getInstrumentModeDAO();

	public IMissionDAO getMissionDAO();

	public IFeatureDAO getFeatureDAO();

	public IProductDAO getProductDAO();

	public IPublicationDAO getPublicationDAO();

	public IFileDAO getFileDAO();

	public ITargetDAO getTargetDAO();

	public IProductFileDAO getProductFileDAO();

	/*Control DAO's*/
	public IAccessLogDAO getAccessLogDAO();

	public IDataRetrievalLogDAO getDataRetrievalLogDAO();

	public IDataRetrievalStatusDAO getDataRetrievalStatusDAO();

	/**
	 * User-level and group-level dataset access are served by two distinct DAOs, each typed by its
	 * own interface.
	 */
	public IDatasetUserAccessDAO getDatasetUserAccessDAO();
	
	public IDatasetGroupAccessDAO getDatasetGroupAccessDAO();

	public IGroupUserDAO getGroupUserDAO();
	
	public IGroupDAO getGroupDAO();

	public INotificationDAO getNotificationDAO();

	public INotificationEmailDAO getNotificationEmailDAO();

	public INotificationUserDAO getNotificationUserDAO();

	public IOriginDAO getOriginDAO();

	public IQueryLogDAO getQueryLogDAO();

	public IStatsGroupDAO getStatsGroupDAO();

	public IUserDAO getUserDAO();
}
