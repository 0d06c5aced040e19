/*
 * Builds and stores test rows through the DAOs of one lazily created EpsaDAOServiceImpl. Each
 * builder fills just the fields the insert needs and returns the stored object, so callers can
 * link further rows to it. Builders take their parents as arguments, so a mission comes before a
 * dataset, a dataset before products, files and release infos, and a data type before ingestion
 * logs. File statuses and formats are shared by name, so they are looked up before any insert.
 * Release 1, revision 0 is the default throughout, which the tests' lookups rely on.
 */
package esac.archive.epsa.persistence;

import esac.archive.epsa.persistence.model.DataType;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.FileFormat;
import esac.archive.epsa.persistence.model.FileStatus;
import esac.archive.epsa.persistence.model.Group;
import esac.archive.epsa.persistence.model.GroupUser;
import esac.archive.epsa.persistence.model.IngestionLog;
import esac.archive.epsa.persistence.model.Instrument;
import esac.archive.epsa.persistence.model.InstrumentHost;
import esac.archive.epsa.persistence.model.Mission;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ReleaseInfo;
import esac.archive.epsa.persistence.model.RepositoryFile;
import esac.archive.epsa.persistence.model.Target;
import esac.archive.epsa.persistence.model.User;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Rows for the epsa tests, stored through the service's DAOs, with names unique to each call so
 * that the tests run again on the same database.
 */
public final class EpsaFixtures {

	/**
	 * Shared by every test class. It is written only inside the synchronized service(), so two
	 * first calls at the same moment still make only one instance.
	 */
	private static IEpsaDAOService service;

	private EpsaFixtures() {
	}

	/** The service of this test JVM, started once. */
	public static synchronized IEpsaDAOService service() {
		if (service == null) {
			service = new EpsaDAOServiceImpl();
		}
		return service;
	}

	/**
	 * Seeded with the clock so that a later run starts above the values of an earlier one. This
	 * holds as long as the earlier run made fewer calls than the milliseconds between the two
	 * starts.
	 */
	private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());

	/** The prefix and 8 characters that no earlier call, in this run or before, gave. */
	public static String unique(String prefix) {
		// incrementAndGet is atomic, so no two calls get the same number. Base 36 keeps the suffix
		// short: 1,000,000 prints as "lfls".
		return prefix + Long.toString(NEXT.incrementAndGet(), 36);
	}

	public static Mission mission() {
		Mission mission = service().getMissionDAO().getEmptyMission();
		mission.setName(unique("mission"));
		// The alias is the unique name itself, so it is unique too.
		mission.setAlias(mission.getName());
		mission.setDescription("description");
		mission.setObjectives("objectives");
		// The mission runs from epoch 0 until the moment of the call.
		mission.setStartDate(new Date(0));
		mission.setStopDate(new Date());
		service().getMissionDAO().insert(mission);
		return mission;
	}

	public static Dataset dataset(Mission mission) {
		Dataset dataset = service().getDatasetDAO().getEmptyDataset();
		dataset.setMission(mission);
		// The dataset id is unique and is reused as the name and in the repository path, e.g.
		// "/repository/DS" plus the suffix.
		dataset.setDatasetId(unique("DS"));
		dataset.setName(dataset.getDatasetId());
		dataset.setDescription("description");
		dataset.setConfidenceLevelNote("note");
		dataset.setReleaseDate(new Date());
		dataset.setMaximumRelease(1);
		// The same "/repository/" + id form that ingestionLog uses for pathNew. This lets a
		// dataset and an ingestion log of a data type with the same dataset id point at one
		// folder.
		dataset.setRepositoryPath("/repository/" + dataset.getDatasetId());
		// The size starts at 0 and the product count is left unset; updateDatasetSizeValues fills
		// both in later.
		dataset.setRepositorySize(0L);
		service().getDatasetDAO().insert(dataset);
		return dataset;
	}

	public static InstrumentHost instrumentHost() {
		InstrumentHost host = service().getInstrumentHostDAO().getEmptyInstrumentHost();
		host.setInstrumentHostId(unique("HOST"));
		host.setName(unique("host"));
		service().getInstrumentHostDAO().insert(host);
		return host;
	}

	public static Instrument instrument(InstrumentHost host) {
		Instrument instrument = service().getInstrumentDAO().getEmptyInstrument();
		instrument.setInstrumentHost(host);
		instrument.setInstrumentId(unique("I"));
		instrument.setName(unique("instrument"));
		instrument.setDescription("description");
		service().getInstrumentDAO().insert(instrument);
		return instrument;
	}

	public static Target target() {
		Target target = service().getTargetDAO().getEmptyTarget();
		target.setName(unique("target"));
		target.setDescription("description");
		// Fixed descriptive values; only the name needs to be unique.
		target.setType("COMET");
		target.setOrbitDirection("PROGRADE");
		target.setRotationDirection("PROGRADE");
		target.setPrimaryBodyName("SUN");
		service().getTargetDAO().insert(target);
		return target;
	}

	public static Product product(Dataset dataset) {
		Product product = service().getProductDAO().getEmptyProduct();
		product.setDataset(dataset);
		product.setProductId(unique("P"));
		// Release 1, revision 0, the same defaults that dataType and repositoryFile use.
		product.setRelease(1);
		product.setRevision(0);
		service().getProductDAO().insert(product);
		return product;
	}

	public static RepositoryFile repositoryFile(Dataset dataset, String pdsFolder, int size) {
		RepositoryFile file = service().getRepositoryFileDAO().getEmptyRepositoryFile();
		file.setDataset(dataset);
		// The name ends in ".lbl" and the type is LABEL for every file; callers change the type
		// where a test needs a different one.
		file.setFileName(unique("file") + ".lbl");
		file.setFileType("LABEL");
		// The file path is the folder plus a slash, e.g. "DATA/", and the listings compare it in
		// their rows.
		file.setFilePath(pdsFolder + "/");
		file.setFileSize(size);
		// The folder decides which listing the file falls into, e.g. CATALOG for the catalog
		// files.
		file.setPdsFolder(pdsFolder);
		file.setRelease(1);
		file.setRevision(0);
		service().getRepositoryFileDAO().insert(file);
		return file;
	}

	public static ReleaseInfo releaseInfo(Dataset dataset, int release, Date ingestion, Date proprietaryEnd,
			Date ftpRelease) {
		ReleaseInfo releaseInfo = service().getReleaseInfoDAO().getEmptyReleaseInfo();
		releaseInfo.setDataset(dataset);
		releaseInfo.setRelease(release);
		releaseInfo.setRevision(0);
		releaseInfo.setIngestionDate(ingestion);
		releaseInfo.setProprietaryEnd(proprietaryEnd);
		// Any of the three dates may be null. A null FTP release date marks a release not yet on
		// the mirror.
		releaseInfo.setFtpReleaseDate(ftpRelease);
		service().getReleaseInfoDAO().insert(releaseInfo);
		return releaseInfo;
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

	public static DataType dataType(String missionName, String datasetId) {
		DataType dataType = service().getDataTypeDAO().getEmptyDataType();
		dataType.setMissionName(missionName);
		dataType.setDatasetId(datasetId);
		// Release 1, revision 0; the ingestion tests' lookups ask for exactly these values.
		dataType.setRelease(1);
		dataType.setRevision(0);
		service().getDataTypeDAO().insert(dataType);
		return dataType;
	}

	/** The stored file status of that name, stored first if there is none. */
	public static FileStatus fileStatus(String name) {
		// Reruns and repeated calls with one name reuse the same row instead of inserting a
		// duplicate status.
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
		// Looked up first for the same reason: every ingestion log asks for "PDS3".
		FileFormat format = service().getFileFormatDAO().queryFileFormatByName(name);
		if (format == null) {
			format = service().getFileFormatDAO().getEmptyFileFormat();
			format.setFileFormat(name);
			format.setDescription(name);
			service().getFileFormatDAO().insert(format);
		}
		return format;
	}

	public static IngestionLog ingestionLog(DataType dataType, String status, String productId) {
		IngestionLog ingestionLog = service().getIngestionLogDAO().getEmptyIngestionLog();
		ingestionLog.setDataType(dataType);
		// The status row is shared across logs of the same status name through fileStatus.
		ingestionLog.setFileStatus(fileStatus(status));
		ingestionLog.setFileFormat(fileFormat("PDS3"));
		// Each log gets a new ".dat" name; a test that needs two logs for one file overwrites the
		// second log's name.
		ingestionLog.setFileName(unique("file") + ".dat");
		ingestionLog.setFileSize(10);
		ingestionLog.setPathOld("/incoming");
		ingestionLog.setPathNew("/repository/" + dataType.getDatasetId());
		// Imported and ingested at the moment of the call; a test may move the imported date back
		// and save again.
		ingestionLog.setDateImported(new Date());
		ingestionLog.setDateIngested(new Date());
		// May be null; the product-id lookups then do not match this log.
		ingestionLog.setProductId(productId);
		service().getIngestionLogDAO().insert(ingestionLog);
		return ingestionLog;
	}
}
