/*
 * Gives callers one place to obtain every persistence DAO: each getter asks appContext, a field
 * inherited from AbstractDAOService, for a bean by name and casts it to the DAO interface the
 * method returns. The constructor passes the path of an XML bean configuration up to the
 * superclass, and the 52 getters then read from appContext without keeping any state of their own.
 * Nothing is cached here, so whether repeated calls share one DAO instance is decided by the bean
 * definitions in that file, not by this class.
 */
package esac.archive.epsa.persistence;

import esac.archive.absi.persistence.AbstractDAOService;
import esac.archive.epsa.persistence.dao.IAccessLogDAO;
import esac.archive.epsa.persistence.dao.IDataProducerDAO;
import esac.archive.epsa.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.epsa.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.epsa.persistence.dao.IDataSupplierDAO;
import esac.archive.epsa.persistence.dao.IDataTypeDAO;
import esac.archive.epsa.persistence.dao.IDatasetDAO;
import esac.archive.epsa.persistence.dao.IDatasetGroupAccessDAO;
import esac.archive.epsa.persistence.dao.IDatasetInstrumentDAO;
import esac.archive.epsa.persistence.dao.IDatasetUserAccessDAO;
import esac.archive.epsa.persistence.dao.IFileFormatDAO;
import esac.archive.epsa.persistence.dao.IFileStatusDAO;
import esac.archive.epsa.persistence.dao.IGiottoProductDAO;
import esac.archive.epsa.persistence.dao.IGroundBasedProductDAO;
import esac.archive.epsa.persistence.dao.IGroupDAO;
import esac.archive.epsa.persistence.dao.IGroupUserDAO;
import esac.archive.epsa.persistence.dao.IIngestionHistoricalLogDAO;
import esac.archive.epsa.persistence.dao.IIngestionLogDAO;
import esac.archive.epsa.persistence.dao.IInstrumentDAO;
import esac.archive.epsa.persistence.dao.IInstrumentHostDAO;
import esac.archive.epsa.persistence.dao.IInstrumentInstTypeDAO;
import esac.archive.epsa.persistence.dao.IInstrumentTypeDAO;
import esac.archive.epsa.persistence.dao.IMexProductDAO;
import esac.archive.epsa.persistence.dao.IMissionDAO;
import esac.archive.epsa.persistence.dao.IMissionInstrumentHostDAO;
import esac.archive.epsa.persistence.dao.IMissionTargetDAO;
import esac.archive.epsa.persistence.dao.INotificationDAO;
import esac.archive.epsa.persistence.dao.INotificationEmailDAO;
import esac.archive.epsa.persistence.dao.INotificationUserDAO;
import esac.archive.epsa.persistence.dao.IOriginDAO;
import esac.archive.epsa.persistence.dao.IPlanetaryFeatureDAO;
import esac.archive.epsa.persistence.dao.IProductBrowseImageDAO;
import esac.archive.epsa.persistence.dao.IProductChannelIdDAO;
import esac.archive.epsa.persistence.dao.IProductDAO;
import esac.archive.epsa.persistence.dao.IProductInstrumentTypeDAO;
import esac.archive.epsa.persistence.dao.IProductPointerDAO;
import esac.archive.epsa.persistence.dao.IQueryLogDAO;
import esac.archive.epsa.persistence.dao.IReferenceDAO;
import esac.archive.epsa.persistence.dao.IReferenceDatasetDAO;
import esac.archive.epsa.persistence.dao.IReferenceInstrumentDAO;
import esac.archive.epsa.persistence.dao.IReferenceInstrumentHostDAO;
import esac.archive.epsa.persistence.dao.IReferenceMissionDAO;
import esac.archive.epsa.persistence.dao.IReferenceTargetDAO;
import esac.archive.epsa.persistence.dao.IReleaseInfoDAO;
import esac.archive.epsa.persistence.dao.IRepositoryFileDAO;
import esac.archive.epsa.persistence.dao.IRepositoryFileProductDAO;
import esac.archive.epsa.persistence.dao.IRosettaProductDAO;
import esac.archive.epsa.persistence.dao.ISmart1ProductDAO;
import esac.archive.epsa.persistence.dao.IStatsGroupDAO;
import esac.archive.epsa.persistence.dao.ITargetDAO;
import esac.archive.epsa.persistence.dao.IUserDAO;
import esac.archive.epsa.persistence.dao.IVexProductDAO;

/**
 * A Service to centralize all DAO Objects.
 */
public class EpsaDAOServiceImpl extends AbstractDAOService implements IEpsaDAOService {
   
    /** Spring configuration file */
    private static final String DAO_CONFIG_FILE = "esac/archive/epsa/persistence/spring-dao-config.xml";
   
    
    /**
     * Default constructor
     */
    public EpsaDAOServiceImpl() {
        // The path is passed up unchanged. appContext is not declared in this class, so every
        // getter relies on it being non-null when called and would throw NullPointerException
        // otherwise. Moving or renaming the XML file means changing DAO_CONFIG_FILE as well.
        super(DAO_CONFIG_FILE);
    }

	@Override
	public final IDataProducerDAO getDataProducerDAO() {
		// The name is a plain string the compiler does not check, so a mismatch with the XML only
		// shows when this line runs. The cast is checked at run time and throws ClassCastException
		// if the bean found is not an IDataProducerDAO.
		return (IDataProducerDAO) appContext.getBean("dataProducerDAO");
	}

	@Override
	public final IDatasetDAO getDatasetDAO() {
		// Each call performs a fresh lookup, so a caller that keeps the returned reference keeps
		// whichever instance the configuration handed out on that call.
		return (IDatasetDAO) appContext.getBean("datasetDAO");
	}

	@Override
	public final IDatasetUserAccessDAO getDatasetUserAccessDAO() {
		return (IDatasetUserAccessDAO) appContext.getBean("datasetUserAccessDAO");
	}

	@Override
	public final IDatasetGroupAccessDAO getDatasetGroupAccessDAO() {
		// The dataset-related DAOs here and around it are separate beans fetched by separate
		// names, and nothing in this class links their results.
		return (IDatasetGroupAccessDAO) appContext.getBean("datasetGroupAccessDAO");
	}

	@Override
	public final IDatasetInstrumentDAO getDatasetInstrumentDAO() {
		return (IDatasetInstrumentDAO) appContext.getBean("datasetInstrumentDAO");
	}

	@Override
	public final IDataSupplierDAO getDataSupplierDAO() {
		return (IDataSupplierDAO) appContext.getBean("dataSupplierDAO");
	}

	@Override
	public final IGiottoProductDAO getGiottoProductDAO() {
		// Product DAOs come one per kind, each under its own bean name. Adding a kind takes a bean
		// in the XML, a getter here and a declaration in IEpsaDAOService; without the declaration
		// the @Override will not compile.
		return (IGiottoProductDAO) appContext.getBean("giottoProductDAO");
	}

	@Override
	public final IGroundBasedProductDAO getGroundBasedProductDAO() {
		return (IGroundBasedProductDAO) appContext.getBean("groundBasedProductDAO");
	}

	@Override
	public final IInstrumentDAO getInstrumentDAO() {
		return (IInstrumentDAO) appContext.getBean("instrumentDAO");
	}

	@Override
	public final IInstrumentHostDAO getInstrumentHostDAO() {
		return (IInstrumentHostDAO) appContext.getBean("instrumentHostDAO");
	}

	@Override
	public final IInstrumentTypeDAO getInstrumentTypeDAO() {
		return (IInstrumentTypeDAO) appContext.getBean("instrumentTypeDAO");
	}

	@Override
	public final IInstrumentInstTypeDAO getInstrumentInstTypeDAO() {
		// The bean name keeps the shortened Inst exactly as the interface name has it, so renaming
		// only one of the two breaks the lookup.
		return (IInstrumentInstTypeDAO) appContext.getBean("instrumentInstTypeDAO");
	}

	@Override
	public final IMexProductDAO getMexProductDAO() {
		return (IMexProductDAO) appContext.getBean("mexProductDAO");
	}

	@Override
	public final IMissionDAO getMissionDAO() {
		return (IMissionDAO) appContext.getBean("missionDAO");
	}

	@Override
	public final IMissionInstrumentHostDAO getMissionInstrumentHostDAO() {
		return (IMissionInstrumentHostDAO) appContext.getBean("missionInstrumentHostDAO");
	}

	@Override
	public final IMissionTargetDAO getMissionTargetDAO() {
		return (IMissionTargetDAO) appContext.getBean("missionTargetDAO");
	}

	@Override
	public final IPlanetaryFeatureDAO getPlanetaryFeatureDAO() {
		return (IPlanetaryFeatureDAO) appContext.getBean("planetaryFeatureDAO");
	}

	@Override
	public final IProductBrowseImageDAO getProductBrowseImageDAO() {
		return (IProductBrowseImageDAO) appContext.getBean("productBrowseImageDAO");
	}

	@Override
	public final IProductChannelIdDAO getProductChannelIdDAO() {
		return (IProductChannelIdDAO) appContext.getBean("productChannelIdDAO");
	}

	@Override
	public final IProductDAO getProductDAO() {
		// productDAO is fetched independently of the kind-specific product DAOs, and this class
		// does not combine or choose between them.
		return (IProductDAO) appContext.getBean("productDAO");
	}

	@Override
	public final IProductInstrumentTypeDAO getProductInstrumentTypeDAO() {
		return (IProductInstrumentTypeDAO) appContext.getBean("productInstrumentTypeDAO");
	}

	@Override
	public final IProductPointerDAO getProductPointerDAO() {
		return (IProductPointerDAO) appContext.getBean("productPointerDAO");
	}

	@Override
	public final IReferenceDatasetDAO getReferenceDatasetDAO() {
		return (IReferenceDatasetDAO) appContext.getBean("referenceDatasetDAO");
	}

	@Override
	public final IReferenceDAO getReferenceDAO() {
		// referenceDAO and the other five reference getters each resolve their own bean, and none
		// depends on another being fetched first.
		return (IReferenceDAO) appContext.getBean("referenceDAO");
	}

	@Override
	public final IReferenceInstrumentDAO getReferenceInstrumentDAO() {
		return (IReferenceInstrumentDAO) appContext.getBean("referenceInstrumentDAO");
	}

	@Override
	public final IReferenceInstrumentHostDAO getReferenceInstrumentHostDAO() {
		return (IReferenceInstrumentHostDAO) appContext.getBean("referenceInstrumentHostDAO");
	}

	@Override
	public final IReferenceMissionDAO getReferenceMissionDAO() {
		return (IReferenceMissionDAO) appContext.getBean("referenceMissionDAO");
	}

	@Override
	public final IReferenceTargetDAO getReferenceTargetDAO() {
		return (IReferenceTargetDAO) appContext.getBean("referenceTargetDAO");
	}

	@Override
	public final IReleaseInfoDAO getReleaseInfoDAO() {
		return (IReleaseInfoDAO) appContext.getBean("releaseInfoDAO");
	}

	@Override
	public final IRepositoryFileDAO getRepositoryFileDAO() {
		// repositoryFileDAO and repositoryFileProductDAO differ only by the Product part, so a
		// slip between the two names would fetch the other bean, and the cast would be the only
		// check.
		return (IRepositoryFileDAO) appContext.getBean("repositoryFileDAO");
	}

	@Override
	public final IRepositoryFileProductDAO getRepositoryFileProductDAO() {
		return (IRepositoryFileProductDAO) appContext.getBean("repositoryFileProductDAO");
	}

	@Override
	public final IRosettaProductDAO getRosettaProductDAO() {
		return (IRosettaProductDAO) appContext.getBean("rosettaProductDAO");
	}

	@Override
	public final ISmart1ProductDAO getSmart1ProductDAO() {
		// The digit is kept in the bean name, giving smart1ProductDAO.
		return (ISmart1ProductDAO) appContext.getBean("smart1ProductDAO");
	}

	@Override
	public final ITargetDAO getTargetDAO() {
		return (ITargetDAO) appContext.getBean("targetDAO");
	}

	@Override
	public final IVexProductDAO getVexProductDAO() {
		return (IVexProductDAO) appContext.getBean("vexProductDAO");
	}

	@Override
	public final IAccessLogDAO getAccessLogDAO() {
		// The getters from here on return log, group, user and notification DAOs, among others,
		// through the same name-and-cast step.
		return (IAccessLogDAO) appContext.getBean("accessLogDAO");
	}

	@Override
	public final IDataRetrievalLogDAO getDataRetrievalLogDAO() {
		return (IDataRetrievalLogDAO) appContext.getBean("dataRetrievalLogDAO");
	}

	@Override
	public final IDataRetrievalStatusDAO getDataRetrievalStatusDAO() {
		return (IDataRetrievalStatusDAO) appContext.getBean("dataRetrievalStatusDAO");
	}

	@Override
	public final IGroupUserDAO getGroupUserDAO() {
		// getGroupUserDAO comes before getGroupDAO here but after it in IEpsaDAOService. The order
		// has no effect, since overrides are matched by signature, not by position.
		return (IGroupUserDAO) appContext.getBean("groupUserDAO");
	}

	@Override
	public final IGroupDAO getGroupDAO() {
		return (IGroupDAO) appContext.getBean("groupDAO");
	}

	@Override
	public final INotificationDAO getNotificationDAO() {
		return (INotificationDAO) appContext.getBean("notificationDAO");
	}

	@Override
	public final INotificationEmailDAO getNotificationEmailDAO() {
		return (INotificationEmailDAO) appContext.getBean("notificationEmailDAO");
	}

	@Override
	public final INotificationUserDAO getNotificationUserDAO() {
		return (INotificationUserDAO) appContext.getBean("notificationUserDAO");
	}

	@Override
	public final IOriginDAO getOriginDAO() {
		return (IOriginDAO) appContext.getBean("originDAO");
	}

	@Override
	public final IQueryLogDAO getQueryLogDAO() {
		return (IQueryLogDAO) appContext.getBean("queryLogDAO");
	}

	@Override
	public final IStatsGroupDAO getStatsGroupDAO() {
		return (IStatsGroupDAO) appContext.getBean("statsGroupDAO");
	}

	@Override
	public final IUserDAO getUserDAO() {
		return (IUserDAO) appContext.getBean("userDAO");
	}

	@Override
	public final IDataTypeDAO getDataTypeDAO() {
		return (IDataTypeDAO) appContext.getBean("dataTypeDAO");
	}

	@Override
	public final IFileFormatDAO getFileFormatDAO() {
		return (IFileFormatDAO) appContext.getBean("fileFormatDAO");
	}

	@Override
	public final IFileStatusDAO getFileStatusDAO() {
		return (IFileStatusDAO) appContext.getBean("fileStatusDAO");
	}

	@Override
	public final IIngestionLogDAO getIngestionLogDAO() {
		return (IIngestionLogDAO) appContext.getBean("ingestionLogDAO");
	}

	@Override
	public final IIngestionHistoricalLogDAO getIngestionHistoricalLogDAO() {
		// This is the last of the 52 getters. Any getter added after it must first be declared in
		// IEpsaDAOService, because @Override makes the compiler reject a method the interface
		// lacks.
		return (IIngestionHistoricalLogDAO) appContext.getBean("ingestionHistoricalLogDAO");
	}   
}
