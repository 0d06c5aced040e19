/*
 * Builds and stores rows for the npsa persistence tests, each through a DAO of one shared service.
 * Every factory asks its DAO for an empty entity, fills in the fields the row needs, inserts it
 * and returns that same entity. Some factories chain others: product stores its own target and
 * instrument mode first, linkedFile stores a file and then a product-file link, and ingestionLog
 * finds or stores its file status and file format. Names come from unique, which draws on one
 * counter seeded from the clock, so reruns against the same database don't clash with names
 * already stored.
 */
package esac.archive.npsa.persistence;

import esac.archive.npsa.persistence.model.controls.Group;
import esac.archive.npsa.persistence.model.controls.GroupUser;
import esac.archive.npsa.persistence.model.controls.User;
import esac.archive.npsa.persistence.model.ingestion.DataType;
import esac.archive.npsa.persistence.model.ingestion.FileFormat;
import esac.archive.npsa.persistence.model.ingestion.FileStatus;
import esac.archive.npsa.persistence.model.ingestion.IngestionLog;
import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.File;
import esac.archive.npsa.persistence.model.npsa.Instrument;
import esac.archive.npsa.persistence.model.npsa.InstrumentMode;
import esac.archive.npsa.persistence.model.npsa.Mission;
import esac.archive.npsa.persistence.model.npsa.Product;
import esac.archive.npsa.persistence.model.npsa.ProductFile;
import esac.archive.npsa.persistence.model.npsa.Publication;
import esac.archive.npsa.persistence.model.npsa.Target;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Rows for the npsa tests, stored through the service's DAOs, with names unique to each call so
 * that the tests run again on the same database.
 */
public final class NpsaFixtures {

	/**
	 * Built lazily by service(); the method is synchronized, so threads that call it at once still
	 * get a single NpsaDAOServiceImpl.
	 */
	private static INpsaDAOService service;

	private NpsaFixtures() {
	}

	/** The service of this test JVM, started once. */
	public static synchronized INpsaDAOService service() {
		if (service == null) {
			service = new NpsaDAOServiceImpl();
		}
		return service;
	}

	/**
	 * Seeded with the current time in milliseconds, so a later run starts above the values of an
	 * earlier run, unless that run made more calls than the milliseconds between the two starts;
	 * incrementAndGet lets threads share the counter without repeats.
	 */
	private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());

	/** The prefix and 8 characters that no earlier call, in this run or before, gave. */
	public static String unique(String prefix) {
		// Base 36 keeps the suffix short: with the counter at 35, incrementAndGet returns 36, and
		// unique("m") gives "m10".
		return prefix + Long.toString(NEXT.incrementAndGet(), 36);
	}

	public static Mission mission() {
		Mission mission = service().getMissionDAO().getEmptyMission();
		mission.setName(unique("m"));
		service().getMissionDAO().insert(mission);
		return mission;
	}

	public static Instrument instrument(Mission mission) {
		Instrument instrument = service().getInstrumentDAO().getEmptyInstrument();
		// The mission must be stored already, as mission() returns it; only the name and host
		// institution are unique, and the type is fixed.
		instrument.setMission(mission);
		instrument.setName(unique("instrument"));
		instrument.setType("spectrometer");
		instrument.setHostInstitution(unique("host"));
		service().getInstrumentDAO().insert(instrument);
		return instrument;
	}

	public static Dataset dataset(Instrument instrument) {
		Dataset dataset = service().getDatasetDAO().getEmptyDataset();
		dataset.setInstrument(instrument);
		dataset.setDatasetId(unique("DS"));
		dataset.setRelease(1);
		dataset.setRevision(0);
		dataset.setPublishingDate(new Date());
		dataset.setSize(0L);
		// The range runs from the epoch to now, so it covers any moment before the call; release 1
		// and revision 0 are fixed.
		dataset.setStartTime(new Date(0));
		dataset.setStopTime(new Date());
		service().getDatasetDAO().insert(dataset);
		return dataset;
	}

	public static Target target() {
		Target target = service().getTargetDAO().getEmptyTarget();
		target.setName(unique("target"));
		target.setType("PLANET");
		target.setPrimaryBody("SUN");
		service().getTargetDAO().insert(target);
		return target;
	}

	public static InstrumentMode instrumentMode(Instrument instrument) {
		InstrumentMode mode = service().getInstrumentModeDAO().getEmptyInstrumentMode();
		mode.setInstrument(instrument);
		mode.setId(unique("mode"));
		service().getInstrumentModeDAO().insert(mode);
		return mode;
	}

	public static Product product(Dataset dataset) {
		Product product = service().getProductDAO().getEmptyProduct();
		product.setDataset(dataset);
		// Each product gets a new target and a new instrument mode of its dataset's instrument,
		// both inserted before the product is, so its references point at stored rows.
		product.setTarget(target());
		product.setInstrumentMode(instrumentMode(dataset.getInstrument()));
		product.setId(unique("P"));
		product.setRelease(1);
		product.setRevision(0);
		product.setStartTime(new Date(0));
		product.setStopTime(new Date());
		product.setOrbitNumber(1L);
		product.setProductType("EDR");
		product.setChannelId("CH1");
		product.setPublishingDate(new Date());
		service().getProductDAO().insert(product);
		return product;
	}

	public static File file(Dataset dataset, String path, long size) {
		File file = service().getFileDAO().getEmptyFile();
		file.setDataset(dataset);
		file.setPath(path);
		// The caller gives the path and size; only the filename stem is made unique, and ".dat" is
		// added to it.
		file.setFilename(unique("file") + ".dat");
		file.setType("DATA");
		file.setSize(size);
		service().getFileDAO().insert(file);
		return file;
	}

	/** A stored file of the product's dataset, linked to the product. */
	public static File linkedFile(Product product) {
		// The file is stored under DATA/ with size 1; the link holds oids, not entities, so the
		// product has to be stored before this call and the file is stored just above.
		File file = file(product.getDataset(), "DATA/", 1);
		ProductFile link = service().getProductFileDAO().getEmptyProductFile();
		link.setProductOid(product.getProductOid());
		link.setFileOid(file.getFileOid());
		service().getProductFileDAO().insert(link);
		return file;
	}

	public static Publication publication() {
		Publication publication = service().getPublicationDAO().getEmptyPublication();
		publication.setId(unique("pub"));
		publication.setDescription("description");
		service().getPublicationDAO().insertOrUpdate(publication);
		return publication;
	}

	public static Group group() {
		Group group = service().getGroupDAO().getEmptyGroup();
		group.setName(unique("group"));
		service().getGroupDAO().insert(group);
		return group;
	}

	public static GroupUser groupMember(Group group, User user) {
		GroupUser member = service().getGroupUserDAO().getEmptyGroupUser();
		member.setGroup(group);
		member.setUser(user);
		service().getGroupUserDAO().insert(member);
		return member;
	}

	/**
	 * The names are used exactly as given, with release 1 and revision 0, so callers pass unique
	 * names to keep the key from repeating across runs.
	 */
	public static DataType dataType(String missionName, String datasetId) {
		DataType dataType = service().getDataTypeDAO().getEmptyDataType();
		dataType.setMissionName(missionName);
		dataType.setDatasetId(datasetId);
		dataType.setRelease(1);
		dataType.setRevision(0);
		service().getDataTypeDAO().insert(dataType);
		return dataType;
	}

	/** The stored file status of that name, stored first if there is none. */
	public static FileStatus fileStatus(String name) {
		// The lookup comes first, so repeated calls with the same name, in this run or a later
		// one, reuse one row instead of storing a duplicate; the name also serves as the
		// description.
		FileStatus status = service().getFileStatusDAO().queryFileStatusByName(name);
		if (status == null) {
			status = service().getFileStatusDAO().getEmptyFileStatus();
			status.setStatus(name);
			status.setDescription(name);
			service().getFileStatusDAO().insert(status);
		}
		return status;
	}

	/** The stored file format of that name, stored first if there is none. */
	public static FileFormat fileFormat(String name) {
		// Works like fileStatus: the row is found by name or else stored, with the name as its
		// description.
		FileFormat format = service().getFileFormatDAO().queryFileFormatByName(name);
		if (format == null) {
			format = service().getFileFormatDAO().getEmptyFileFormat();
			format.setFileFormat(name);
			format.setDescription(name);
			service().getFileFormatDAO().insert(format);
		}
		return format;
	}

	/**
	 * The status names a file status that is found or stored, and the format is always PDS4;
	 * pathNew is "/repository/" plus the data type's dataset id, which the ingestion test rebuilds
	 * as its search path; productId may be null.
	 */
	public static IngestionLog ingestionLog(DataType dataType, String status, String productId) {
		IngestionLog ingestionLog = service().getIngestionLogDAO().getEmptyIngestionLog();
		ingestionLog.setDataType(dataType);
		ingestionLog.setFileStatus(fileStatus(status));
		ingestionLog.setFileFormat(fileFormat("PDS4"));
		ingestionLog.setFileName(unique("file") + ".xml");
		ingestionLog.setFileSize(10);
		ingestionLog.setPathOld("/incoming");
		ingestionLog.setPathNew("/repository/" + dataType.getDatasetId());
		ingestionLog.setDateImported(new Date());
		ingestionLog.setDateIngested(new Date());
		ingestionLog.setProductId(productId);
		service().getIngestionLogDAO().insert(ingestionLog);
		return ingestionLog;
	}
}
