/*
 * Declares the contract callers use to obtain each DAO, extending IDAOService so that code can
 * depend on this interface rather than on EpsaDAOServiceImpl. Each of the 52 methods takes no
 * argument and returns one DAO interface. In the shown implementation each resolves to a named
 * bean lookup, so a misconfigured bean shows up at the call rather than at compile time.
 */
package esac.archive.epsa.persistence;

import esac.archive.absi.persistence.IDAOService;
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
 * Interface to centralize the access to the EPSA DAO objects
 *
 */
public interface IEpsaDAOService extends IDAOService {

	/**
	 * Interface methods are implicitly public and abstract, so any concrete implementing class has
	 * to provide all 52. EpsaDAOServiceImpl does so with final methods.
	 */
	IDataProducerDAO getDataProducerDAO();

	/**
	 * The three getters that follow return separate DAOs whose names tie them to datasets. This
	 * interface does not relate their results, so a caller needing several must fetch each one.
	 */
	IDatasetDAO getDatasetDAO();

	IDatasetUserAccessDAO getDatasetUserAccessDAO();

	IDatasetGroupAccessDAO getDatasetGroupAccessDAO();

	IDatasetInstrumentDAO getDatasetInstrumentDAO();

	IDataSupplierDAO getDataSupplierDAO();

	/**
	 * Kind-specific product DAOs are each declared by their own method. There is no generic lookup
	 * by kind, so a caller picks the method that matches the product it handles.
	 */
	IGiottoProductDAO getGiottoProductDAO();

	IGroundBasedProductDAO getGroundBasedProductDAO();

	IInstrumentDAO getInstrumentDAO();

	IInstrumentHostDAO getInstrumentHostDAO();

	IInstrumentTypeDAO getInstrumentTypeDAO();

	IInstrumentInstTypeDAO getInstrumentInstTypeDAO();

	IMexProductDAO getMexProductDAO();

	IMissionDAO getMissionDAO();

	IMissionInstrumentHostDAO getMissionInstrumentHostDAO();

	IMissionTargetDAO getMissionTargetDAO();

	IPlanetaryFeatureDAO getPlanetaryFeatureDAO();

	IProductBrowseImageDAO getProductBrowseImageDAO();

	IProductChannelIdDAO getProductChannelIdDAO();

	/**
	 * getProductDAO is declared alongside the kind-specific product getters. What each one covers
	 * is defined by the DAO interfaces themselves, not here.
	 */
	IProductDAO getProductDAO();

	IProductInstrumentTypeDAO getProductInstrumentTypeDAO();

	IProductPointerDAO getProductPointerDAO();

	IReferenceDatasetDAO getReferenceDatasetDAO();

	IReferenceDAO getReferenceDAO();

	IReferenceInstrumentDAO getReferenceInstrumentDAO();

	IReferenceInstrumentHostDAO getReferenceInstrumentHostDAO();

	IReferenceMissionDAO getReferenceMissionDAO();

	IReferenceTargetDAO getReferenceTargetDAO();

	IReleaseInfoDAO getReleaseInfoDAO();

	IRepositoryFileDAO getRepositoryFileDAO();

	IRepositoryFileProductDAO getRepositoryFileProductDAO();

	IRosettaProductDAO getRosettaProductDAO();

	ISmart1ProductDAO getSmart1ProductDAO();

	ITargetDAO getTargetDAO();

	IVexProductDAO getVexProductDAO();

	/**
	 * From here the declarations cover logs, groups, users, notifications and others. The order of
	 * declarations is not binding on implementations.
	 */
	IAccessLogDAO getAccessLogDAO();

	IDataRetrievalLogDAO getDataRetrievalLogDAO();

	IDataRetrievalStatusDAO getDataRetrievalStatusDAO();

	/**
	 * getGroupDAO precedes getGroupUserDAO here but follows it in EpsaDAOServiceImpl. Declaration
	 * order carries no meaning for callers or implementers.
	 */
	IGroupDAO getGroupDAO();

	IGroupUserDAO getGroupUserDAO();

	INotificationDAO getNotificationDAO();

	INotificationEmailDAO getNotificationEmailDAO();

	INotificationUserDAO getNotificationUserDAO();

	IOriginDAO getOriginDAO();

	IQueryLogDAO getQueryLogDAO();

	IStatsGroupDAO getStatsGroupDAO();

	IUserDAO getUserDAO();

	IDataTypeDAO getDataTypeDAO();

	IFileFormatDAO getFileFormatDAO();

	IFileStatusDAO getFileStatusDAO();

	IIngestionLogDAO getIngestionLogDAO();

	/**
	 * Adding a method here forces every concrete implementing class to supply it. In
	 * EpsaDAOServiceImpl that also means adding a matching bean name to its XML configuration, or
	 * the new getter fails when called.
	 */
	IIngestionHistoricalLogDAO getIngestionHistoricalLogDAO();   
}
