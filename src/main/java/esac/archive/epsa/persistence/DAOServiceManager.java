/*
 * Gives the rest of the persistence layer one shared entry point to DAO objects defined in a
 * Spring XML context. The single instance is created eagerly when the class is initialized, and
 * its private constructor loads the context into the static appContext field. Each getter then
 * looks a bean up by its id in that context and casts it to the matching DAO interface, or to the
 * Hibernate SessionFactory. Callers only need getInstance before any getter.
 */
package esac.archive.epsa.persistence;

import esac.archive.epsa.persistence.dao.IAccessLogDAO;
import esac.archive.epsa.persistence.dao.IDataProducerDAO;
import esac.archive.epsa.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.epsa.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.epsa.persistence.dao.IDataSupplierDAO;
import esac.archive.epsa.persistence.dao.IDatasetDAO;
import esac.archive.epsa.persistence.dao.IDatasetGroupAccessDAO;
import esac.archive.epsa.persistence.dao.IDatasetInstrumentDAO;
import esac.archive.epsa.persistence.dao.IDatasetUserAccessDAO;
import esac.archive.epsa.persistence.dao.IGeneralQueryDAO;
import esac.archive.epsa.persistence.dao.IGiottoProductDAO;
import esac.archive.epsa.persistence.dao.IGroundBasedProductDAO;
import esac.archive.epsa.persistence.dao.IGroupDAO;
import esac.archive.epsa.persistence.dao.IGroupUserDAO;
import esac.archive.epsa.persistence.dao.IInstrumentDAO;
import esac.archive.epsa.persistence.dao.IInstrumentHostDAO;
import esac.archive.epsa.persistence.dao.IInstrumentInstTypeDAO;
import esac.archive.epsa.persistence.dao.IInstrumentTypeDAO;
import esac.archive.epsa.persistence.dao.IMexProductDAO;
import esac.archive.epsa.persistence.dao.IMissionDAO;
import esac.archive.epsa.persistence.dao.IMissionInstrumentHostDAO;
import esac.archive.epsa.persistence.dao.IMissionTargetDAO;
import esac.archive.epsa.persistence.dao.IOriginDAO;
import esac.archive.epsa.persistence.dao.IPlanetaryFeatureDAO;
import esac.archive.epsa.persistence.dao.IProductBrowseImageDAO;
import esac.archive.epsa.persistence.dao.IProductBrowseImageProductDAO;
import esac.archive.epsa.persistence.dao.IProductChannelIdDAO;
import esac.archive.epsa.persistence.dao.IProductDAO;
import esac.archive.epsa.persistence.dao.IProductInstrumentTypeDAO;
import esac.archive.epsa.persistence.dao.IQueryLogDAO;
import esac.archive.epsa.persistence.dao.IReferenceDAO;
import esac.archive.epsa.persistence.dao.IReferenceDatasetDAO;
import esac.archive.epsa.persistence.dao.IReferenceInstrumentDAO;
import esac.archive.epsa.persistence.dao.IReferenceInstrumentHostDAO;
import esac.archive.epsa.persistence.dao.IReferenceMissionDAO;
import esac.archive.epsa.persistence.dao.IReferenceTargetDAO;
import esac.archive.epsa.persistence.dao.IReleaseInfoDAO;
import esac.archive.epsa.persistence.dao.IRosettaProductDAO;
import esac.archive.epsa.persistence.dao.IStatsGroupDAO;
import esac.archive.epsa.persistence.dao.ITargetDAO;
import esac.archive.epsa.persistence.dao.IUserDAO;
import esac.archive.epsa.persistence.dao.IVexProductDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public final class DAOServiceManager {

	/**
	 * Static, but assigned only by the constructor. The instance is built during class
	 * initialization, so this is set before getInstance can return, and the getters read it
	 * without a null check.
	 */
	private static ApplicationContext appContext;
	/**
	 * Must stay above _instance: static fields initialize in textual order, so the logger has to
	 * exist before the constructor uses it. Moving _instance above this line would make the
	 * constructor's log call throw a NullPointerException.
	 */
	private static Log log = LogFactory.getLog(DAOServiceManager.class);
	
	/**
	 * <p><strong>Attributes</strong></p>
	 * Instance of the class
	 */
	private static final DAOServiceManager _instance = new DAOServiceManager();
	
	/**
	 * <p>Default Constructor</p>
	 */
	private DAOServiceManager(){
		log.debug("Starting PSA DAO Application Context...");
		// Reads the XML from the classpath and creates its non-lazy singleton beans here. If that
		// fails, class initialization fails: the first caller sees an ExceptionInInitializerError
		// and later uses of the class get NoClassDefFoundError.
		appContext = new ClassPathXmlApplicationContext(new String[] {"esac/archive/epsa/persistence/spring-dao-config.xml"});
	}

    /**
     * <p>Static method to return the instance of the ServiceManager</p>
     * @return DAOServiceManager object
     */
    public static DAOServiceManager getInstance(){
    	// Creates nothing, because the instance already exists once the class is initialized.
    	// Class initialization is thread-safe, so concurrent callers all get the same object
    	// without locking.
    	return _instance;
    }
    
    /**
     * Fetches the bean with id psaSessionFactory. A missing id makes getBean throw
     * NoSuchBeanDefinitionException, and a bean of another type makes the cast throw
     * ClassCastException.
     */
    public SessionFactory getSessionFactory() {
        return (SessionFactory)appContext.getBean("psaSessionFactory");
    }
		
    /**
     * Like every getter below, this looks the bean up again on each call rather than caching it.
     * Whether the same object comes back each time depends on the scope the XML gives that bean.
     * The bean id is singular here although the method name is plural.
     */
    public IDataProducerDAO getDataProducersDAO() {
        return (IDataProducerDAO)appContext.getBean("dataProducerDAO");
    }

    public IDatasetDAO getDatasetDAO() {
        return (IDatasetDAO)appContext.getBean("datasetDAO");
    }

    public IDatasetUserAccessDAO getDatasetUserAccessDAO() {
        return (IDatasetUserAccessDAO)appContext.getBean("datasetUserAccessDAO");
    }

    public IDatasetGroupAccessDAO getDatasetGroupAccessDAO() {
        return (IDatasetGroupAccessDAO)appContext.getBean("datasetGroupAccessDAO");
    }

    public IDatasetInstrumentDAO getDatasetInstrumentDAO() {
        return (IDatasetInstrumentDAO)appContext.getBean("datasetInstrumentDAO");
    }

    /**
     * The string literal dataSupplierDAO, not the method name, is what must match the id in the
     * XML.
     */
    public IDataSupplierDAO getDataSuppliersDAO() {
        return (IDataSupplierDAO)appContext.getBean("dataSupplierDAO");
    }

    public IGiottoProductDAO getGiottoProductDAO() {
        return (IGiottoProductDAO)appContext.getBean("giottoProductDAO");
    }

    public IGroundBasedProductDAO getGroundBasedProductDAO() {
        return (IGroundBasedProductDAO)appContext.getBean("groundBasedProductDAO");
    }

    public IInstrumentDAO getInstrumentDAO() {
        // The same bean id as EpsaDAOServiceImpl uses; renaming it in the XML must keep this
        // string in step.
        return (IInstrumentDAO)appContext.getBean("instrumentDAO");
    }

    public IInstrumentHostDAO getInstrumentHostDAO() {
        return (IInstrumentHostDAO)appContext.getBean("instrumentHostDAO");
    }

    /**
     * Two separate beans are looked up here: instrumentTypeDAO here and instrumentInstTypeDAO
     * below. Their ids differ only in the middle, and a typo in either string fails only when the
     * getter is first called, not at compile time.
     */
    public IInstrumentTypeDAO getInstrumentTypeDAO() {
		return (IInstrumentTypeDAO)appContext.getBean("instrumentTypeDAO");
	}
    public IInstrumentInstTypeDAO getInstrumentInstTypeDAO() {
    	return (IInstrumentInstTypeDAO)appContext.getBean("instrumentInstTypeDAO");
    }

    public IMexProductDAO getMexProductDAO() {
        return (IMexProductDAO)appContext.getBean("mexProductDAO");
    }

    public IMissionDAO getMissionDAO() {
        return (IMissionDAO)appContext.getBean("missionDAO");
    }

    public IMissionInstrumentHostDAO getMissionInstrumentHostDAO() {
        return (IMissionInstrumentHostDAO)appContext.getBean("missionInstrumentHostDAO");
    }

    public IMissionTargetDAO getMissionTargetDAO() {
        return (IMissionTargetDAO)appContext.getBean("missionTargetDAO");
    }

    public IPlanetaryFeatureDAO getPlanetaryFeatureDAO() {
        return (IPlanetaryFeatureDAO)appContext.getBean("planetaryFeatureDAO");
    }

    public IProductBrowseImageDAO getProductBrowseImageDAO() {
        return (IProductBrowseImageDAO)appContext.getBean("productBrowseImageDAO");
    }

    public IProductBrowseImageProductDAO getProductBrowseImageProductDAO() {
        return (IProductBrowseImageProductDAO)appContext.getBean("productBrowseImageProductDAO");
    }

    public IProductChannelIdDAO getProductChannelIdDAO() {
        return (IProductChannelIdDAO)appContext.getBean("productChannelIdDAO");
    }

    public IProductDAO getProductDAO() {
        return (IProductDAO)appContext.getBean("productDAO");
    }

    public IProductInstrumentTypeDAO getProductInstrumentTypeDAO() {
        return (IProductInstrumentTypeDAO)appContext.getBean("productInstrumentTypeDAO");
    }

    public IReferenceDatasetDAO getReferenceDatasetDAO() {
        return (IReferenceDatasetDAO)appContext.getBean("referenceDatasetDAO");
    }

    public IReferenceDAO getReferenceDAO() {
        return (IReferenceDAO)appContext.getBean("referenceDAO");
    }

    public IReferenceInstrumentDAO getReferenceInstrumentDAO() {
        return (IReferenceInstrumentDAO)appContext.getBean("referenceInstrumentDAO");
    }

    public IReferenceInstrumentHostDAO getReferenceInstrumentHostDAO() {
        return (IReferenceInstrumentHostDAO)appContext.getBean("referenceInstrumentHostDAO");
    }

    public IReferenceMissionDAO getReferenceMissionDAO() {
        return (IReferenceMissionDAO)appContext.getBean("referenceMissionDAO");
    }

    public IReferenceTargetDAO getReferenceTargetDAO() {
        return (IReferenceTargetDAO)appContext.getBean("referenceTargetDAO");
    }

    public IReleaseInfoDAO getReleaseInfoDAO() {
        return (IReleaseInfoDAO)appContext.getBean("releaseInfoDAO");
    }

    public IRosettaProductDAO getRosettaProductDAO() {
        return (IRosettaProductDAO)appContext.getBean("rosettaProductDAO");
    }

    public ITargetDAO getTargetDAO() {
        return (ITargetDAO)appContext.getBean("targetDAO");
    }

    public IVexProductDAO getVexProductDAO() {
        return (IVexProductDAO)appContext.getBean("vexProductDAO");
    }

    public IGeneralQueryDAO getGeneralQueryDAO() {
        return (IGeneralQueryDAO)appContext.getBean("generalQueryDAO");
    }

	/**
	 * Adding a DAO means adding a bean with a new id to the XML, plus a getter here that passes
	 * exactly that id and casts to the bean's interface.
	 */
	public IUserDAO getUserDAO() {
		return (IUserDAO)appContext.getBean("userDAO");
	}

	public IGroupUserDAO getGroupUserDAO() {
		return (IGroupUserDAO)appContext.getBean("groupUserDAO");
	}

	public IGroupDAO getGroupDAO() {
		return (IGroupDAO)appContext.getBean("groupDAO");
	}

	public IAccessLogDAO getAccessLogDAO() {
		return (IAccessLogDAO)appContext.getBean("accessLogDAO");
	}

	public IDataRetrievalLogDAO getDataRetrievalLogDAO() {
		return (IDataRetrievalLogDAO)appContext.getBean("dataRetrievalLogDAO");
	}

	public IQueryLogDAO getQueryLogDAO() {
		return (IQueryLogDAO)appContext.getBean("queryLogDAO");
	}

	public IDataRetrievalStatusDAO getDataRetrievalStatusDAO() {
		return (IDataRetrievalStatusDAO)appContext.getBean("dataRetrievalStatusDAO");
	}

	public IOriginDAO getOriginDAO() {
		return (IOriginDAO)appContext.getBean("originDAO");
	}

	/**
	 * The ids are plain strings checked only at runtime. Renaming a bean in the XML therefore
	 * breaks just the getter that names it, on its first call.
	 */
	public IStatsGroupDAO getStatsGroupDAO() {
		return (IStatsGroupDAO)appContext.getBean("statsGroupDAO");
	}

}
