/*
 * Supplies every DAO declared by INpsaDAOService by looking it up by name in the application
 * context inherited from AbstractDAOService. The constructor first hands that base class the
 * classpath location of the Spring XML configuration. Each accessor is one getBean call with a
 * fixed bean id followed by a cast to the DAO interface, so the service holds no DAO state of its
 * own. The XML file decides which class backs each id and whether repeated calls share an
 * instance. A bean id missing from the configuration makes the lookup throw, and a bean of the
 * wrong type makes the cast throw ClassCastException.
 */
package esac.archive.npsa.persistence;

import esac.archive.absi.persistence.AbstractDAOService;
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

public class NpsaDAOServiceImpl extends AbstractDAOService implements INpsaDAOService {

	/**
	 * Classpath-relative path of the bean definitions; the split literal is joined at compile time
	 * into one constant string.
	 */
	private static final String DAO_CONFIG_FILE = "esac/archive/npsa/persistence/" +
			"spring-dao-config.xml";

	/**
	 * Passes the configuration path to the AbstractDAOService constructor; appContext, which every
	 * accessor below reads, is inherited from that class.
	 */
	public NpsaDAOServiceImpl() {

		super(DAO_CONFIG_FILE);
	}

	/**
	 *Build the DatasetDAO object using the ApplicationContext
	 */

	@Override
	public final IDatasetDAO getDatasetDAO() {

		// The string must equal a bean id in spring-dao-config.xml; renaming a bean there without
		// changing this literal breaks the lookup when this method is called, not when the service
		// is built.
		return (IDatasetDAO)appContext.getBean("datasetDAO");
	}

	/**
	 *Build the InstrumentDAO object using the ApplicationContext
	 */

	@Override
	public final IInstrumentDAO getInstrumentDAO() {

		// Same pattern as the dataset accessor: look up by a fixed id, then cast to the declared
		// interface.
		return (IInstrumentDAO)appContext.getBean("instrumentDAO");
	}

	/**
	 *Build the InstrumentModeDAO object using the ApplicationContext
	 */

	@Override
	public final IInstrumentModeDAO getInstrumentModeDAO() {

		return (IInstrumentModeDAO)appContext.getBean("instrumentModeDAO");
	}

	/**
	 *Build the MissionDAO object using the ApplicationContext
	 */

	@Override
	public final IMissionDAO getMissionDAO() {

		return (IMissionDAO)appContext.getBean("missionDAO");
	}

	/**
	 *Build the FeatureDAO object using the ApplicationContext
	 */

	@Override
	public final IFeatureDAO getFeatureDAO() {

		return (IFeatureDAO)appContext.getBean("featureDAO");
	}

	/**
	 *Build the ProductDAO object using the ApplicationContext
	 */

	@Override
	public final IProductDAO getProductDAO() {

		// The cast is unchecked at compile time, so a configuration that registers productDAO with
		// a class not implementing IProductDAO fails only when this method runs.
		return (IProductDAO)appContext.getBean("productDAO");
	}

	/**
	 *Build the PublicationDAO object using the ApplicationContext
	 */

	@Override
	public final IPublicationDAO getPublicationDAO() {

		return (IPublicationDAO)appContext.getBean("publicationDAO");
	}

	/**
	 *Build the FileDAO object using the ApplicationContext
	 */

	@Override
	public final IFileDAO getFileDAO() {

		return (IFileDAO)appContext.getBean("fileDAO");
	}

	/**
	 *Build the TargetDAO object using the ApplicationContext
	 */

	@Override
	public final ITargetDAO getTargetDAO() {

		return (ITargetDAO)appContext.getBean("targetDAO");
	}

	/**
	 *Build the ProductFileDAO object using the ApplicationContext
	 */

	@Override
	public IProductFileDAO getProductFileDAO() {

		// Unlike the other accessors, this one is not final, so a subclass can override it to
		// supply a different product-file DAO; the rest are fixed to their bean lookups.
		return (IProductFileDAO)appContext.getBean("productFileDAO");
	}

	/**
	 *Build the AccessLogDAO object using the ApplicationContext
	 */

	@Override
	public final IAccessLogDAO getAccessLogDAO() {

		return (IAccessLogDAO)appContext.getBean("accessLogDAO");
	}

	/**
	 *Build the DataRetrievalLogDAO object using the ApplicationContext
	 */

	@Override
	public final IDataRetrievalLogDAO getDataRetrievalLogDAO() {

		return (IDataRetrievalLogDAO)appContext.getBean("dataRetrievalLogDAO");
	}

	/**
	 *Build the DataRetrievalStatusDAO object using the ApplicationContext
	 */

	@Override
	public final IDataRetrievalStatusDAO getDataRetrievalStatusDAO() {

		return (IDataRetrievalStatusDAO)appContext.getBean("dataRetrievalStatusDAO");
	}

	/**
	 *Build the DatasetUserAccessDAO object using the ApplicationContext
	 */

	@Override
	public final IDatasetUserAccessDAO getDatasetUserAccessDAO() {

		return (IDatasetUserAccessDAO)appContext.getBean("datasetUserAccessDAO");
	}

	/**
	 *Build the DatasetGroupAccessDAO object using the ApplicationContext
	 */

	@Override
	public final IDatasetGroupAccessDAO getDatasetGroupAccessDAO() {

		// Dataset access for users and for groups comes from two separate beans,
		// datasetUserAccessDAO and datasetGroupAccessDAO.
		return (IDatasetGroupAccessDAO)appContext.getBean("datasetGroupAccessDAO");
	}

	/**
	 *Build the GroupUserDAO object using the ApplicationContext
	 */

	@Override
	public final IGroupUserDAO getGroupUserDAO() {

		return (IGroupUserDAO)appContext.getBean("groupUserDAO");
	}

	/**
	 *Build the GroupDAO object using the ApplicationContext
	 */

	@Override
	public final IGroupDAO getGroupDAO() {

		return (IGroupDAO)appContext.getBean("groupDAO");
	}

	/**
	 *Build the NotificationDAO object using the ApplicationContext
	 */

	@Override
	public final INotificationDAO getNotificationDAO() {

		// The DAOs for notifications, notification emails and notification users are separate bean
		// ids, each looked up independently.
		return (INotificationDAO)appContext.getBean("notificationDAO");
	}

	/**
	 *Build the NotificationEmailDAO object using the ApplicationContext
	 */

	@Override
	public final INotificationEmailDAO getNotificationEmailDAO() {

		return (INotificationEmailDAO)appContext.getBean("notificationEmailDAO");
	}

	/**
	 *Build the NotificationUserDAO object using the ApplicationContext
	 */

	@Override
	public final INotificationUserDAO getNotificationUserDAO() {

		return (INotificationUserDAO)appContext.getBean("notificationUserDAO");
	}

	/**
	 *Build the OriginDAO object using the ApplicationContext
	 */

	@Override
	public final IOriginDAO getOriginDAO() {

		return (IOriginDAO)appContext.getBean("originDAO");
	}

	/**
	 *Build the QueryLogDAO object using the ApplicationContext
	 */

	@Override
	public final IQueryLogDAO getQueryLogDAO() {

		return (IQueryLogDAO)appContext.getBean("queryLogDAO");
	}

	/**
	 *Build the StatsGroupDAO object using the ApplicationContext
	 */

	@Override
	public final IStatsGroupDAO getStatsGroupDAO() {
		// Every call performs a fresh lookup; a caller that keeps the returned reference holds
		// whatever instance the bean's scope produced at that moment.
		return (IStatsGroupDAO)appContext.getBean("statsGroupDAO");
	}

	/**
	 *Build the UserDAO object using the ApplicationContext
	 */

	@Override
	public final IUserDAO getUserDAO() {
		return (IUserDAO)appContext.getBean("userDAO");
	}

	/**
	 *Build the DataTypeDAO object using the ApplicationContext
	 */

	@Override
	public final IDataTypeDAO getDataTypeDAO() {
		// The ingestion DAOs come from the same context and XML file as the catalogue and control
		// DAOs, so all of them are configured together.
		return (IDataTypeDAO)appContext.getBean("dataTypeDAO");
	}

	/**
	 *Build the FileFormatDAO object using the ApplicationContext
	 */

	@Override
	public final IFileFormatDAO getFileFormatDAO() {
		return (IFileFormatDAO)appContext.getBean("fileFormatDAO");
	}

	/**
	 *Build the FileStatusDAO object using the ApplicationContext
	 */

	@Override
	public final IFileStatusDAO getFileStatusDAO() {
		return (IFileStatusDAO)appContext.getBean("fileStatusDAO");
	}

	/**
	 *Build the IngestionLogDAO object using the ApplicationContext
	 */

	@Override
	public final IIngestionLogDAO getIngestionLogDAO() {
		return (IIngestionLogDAO)appContext.getBean("ingestionLogDAO");
	}

	/**
	 *Build the IngestionHistoricalLogDAO object using the ApplicationContext
	 */

	@Override
	public final IIngestionHistoricalLogDAO getIngestionHistoricalLogDAO() {
		// The historical log has a bean id separate from ingestionLogDAO, and its result is cast
		// to its own interface.
		return (IIngestionHistoricalLogDAO)appContext.getBean("ingestionHistoricalLogDAO");
	}
}
