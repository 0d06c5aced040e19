/*
 * Exercises the dataset DAO and the DAOs around it against the database reached through the shared
 * service from EpsaFixtures. Each test builds its own mission, dataset and linked rows with unique
 * names, then checks lookups by oid and id, file listings, size and release figures, release-info
 * queries, the mirror lists of proprietary and missing releases, link deletion, and the
 * per-mission availability text. Rows are not removed between tests. For that reason, assertions
 * look for the test's own rows inside wider results, by contains or by looping over every row,
 * rather than expecting exact totals or sizes.
 */
package esac.archive.epsa.persistence;

import static esac.archive.epsa.persistence.EpsaFixtures.dataset;
import static esac.archive.epsa.persistence.EpsaFixtures.group;
import static esac.archive.epsa.persistence.EpsaFixtures.mission;
import static esac.archive.epsa.persistence.EpsaFixtures.releaseInfo;
import static esac.archive.epsa.persistence.EpsaFixtures.service;
import static esac.archive.epsa.persistence.EpsaFixtures.unique;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import esac.archive.epsa.persistence.dao.IDatasetDAO;
import esac.archive.epsa.persistence.dao.IReleaseInfoDAO;
import esac.archive.epsa.persistence.dao.aux.ActionStatus;
import esac.archive.epsa.persistence.model.DataProducer;
import esac.archive.epsa.persistence.model.DataSupplier;
import esac.archive.epsa.persistence.model.DataType;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.DatasetGroupAccess;
import esac.archive.epsa.persistence.model.DatasetInstrument;
import esac.archive.epsa.persistence.model.DatasetUserAccess;
import esac.archive.epsa.persistence.model.Group;
import esac.archive.epsa.persistence.model.IngestionLog;
import esac.archive.epsa.persistence.model.Mission;
import esac.archive.epsa.persistence.model.Reference;
import esac.archive.epsa.persistence.model.ReferenceDataset;
import esac.archive.epsa.persistence.model.ReleaseInfo;
import esac.archive.epsa.persistence.model.RepositoryFile;
import esac.archive.epsa.persistence.model.User;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Datasets, release infos, mirror upkeep, link clean-up and data availability through
 * EpsaDAOServiceImpl.
 */
public class EpsaDatasetTest {

	/**
	 * Milliseconds in one day: 24 * 3600 * 1000 = 86,400,000. The long literal keeps later sums
	 * such as now - 2 * DAY in long arithmetic.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	/**
	 * JUnit makes a new instance for each test method, but service() returns the same object every
	 * time, so each instance gets the same DAO.
	 */
	private final IDatasetDAO datasetDAO = service().getDatasetDAO();

	@Test
	public void datasetsAreLookedUp() {
		Mission mission = mission();
		Dataset dataset = dataset(mission);
		// Round trip in both directions: looked up by oid, the dataset must carry the fixture's
		// id, and looked up by id, it must carry the fixture's oid.
		assertEquals(dataset.getDatasetId(), datasetDAO.queryDatasetByOid(dataset.getDatasetOid()).getDatasetId());
		assertEquals(dataset.getDatasetOid(), datasetDAO.queryDatasetById(dataset.getDatasetId()).getDatasetOid());
		assertTrue(datasetDAO.queryAllDatasetNames().contains(dataset.getDatasetId()));
		assertEquals(mission.getName(), datasetDAO.queryDatasetMission(dataset.getDatasetId()));
		// Uses |= over the whole list instead of stopping at the first match, because the list
		// also holds datasets from other tests and earlier runs.
		boolean listed = false;
		for (Dataset each : datasetDAO.queryAllDatasets()) {
			listed |= each.getDatasetOid().equals(dataset.getDatasetOid());
		}
		assertTrue(listed);
		// An oid of -1 and ids from unique() that were never stored must each give null rather
		// than an exception.
		assertNull(datasetDAO.queryDatasetByOid(-1));
		assertNull(datasetDAO.queryDatasetById(unique("none")));
		assertNull(datasetDAO.queryDatasetMission(unique("none")));
	}

	@Test
	public void datasetFilesAreListed() {
		Mission mission = mission();
		Dataset dataset = dataset(mission);
		// Two files in different PDS folders. Only the CATALOG one may appear in the catalog
		// listing, and the DATA one is there to show that it is left out.
		RepositoryFile catalog = EpsaFixtures.repositoryFile(dataset, "CATALOG", 5);
		EpsaFixtures.repositoryFile(dataset, "DATA", 7);
		boolean found = false;
		// Each row is an Object[] of dataset id, repository path, file path and file name. Every
		// row for this dataset must equal the catalog file's row, so a row for the DATA file would
		// fail assertArrayEquals.
		for (Object row : datasetDAO.queryAllDatasetCatalogFiles()) {
			Object[] values = (Object[]) row;
			if (values[0].equals(dataset.getDatasetId())) {
				assertArrayEquals(new Object[] {dataset.getDatasetId(), dataset.getRepositoryPath(), catalog.getFilePath(),
						catalog.getFileName()}, values);
				found = true;
			}
		}
		assertTrue(found);

		// The dataset files come from the ingestion log. The expected list holds only the one path
		// built from the INGEST_DONE log, pathNew + separator + file name, and neither repository
		// file above appears in it.
		DataType dataType = EpsaFixtures.dataType(mission.getName(), dataset.getDatasetId());
		IngestionLog ingestionLog = EpsaFixtures.ingestionLog(dataType, ActionStatus.INGEST_DONE, null);
		String path = ingestionLog.getPathNew() + File.separatorChar + ingestionLog.getFileName();
		assertEquals(Arrays.asList(path), datasetDAO.getDatasetFiles(dataset.getDatasetId()));
		// An unknown dataset id gives null here, not an empty list.
		assertNull(datasetDAO.getDatasetFiles(unique("none")));

		// A release ingested one second ago. It gives the dataset an ingestion date that falls
		// inside the window queried below.
		releaseInfo(dataset, 1, new Date(System.currentTimeMillis() - 1000), new Date(), null);
		// Both "latest" queries take a yyyyMMdd string. Asking from yesterday's date puts the
		// release ingested a second ago after the cut-off.
		String yesterday = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - DAY));
		assertTrue(datasetDAO.getLatestReleasesFiles(yesterday).contains(path));
		assertTrue(datasetDAO.getLatestDatasetsIngested(yesterday).contains(dataset.getDatasetId()));
		// A null date gives null rather than every dataset.
		assertNull(datasetDAO.getLatestDatasetsIngested(null));
	}

	@Test
	public void datasetFiguresAreStored() {
		// Two products and two DATA files of sizes 5 and 7. The recount should give 2 products and
		// a repository size of 5 + 7 = 12.
		Dataset dataset = dataset(mission());
		EpsaFixtures.product(dataset);
		EpsaFixtures.product(dataset);
		EpsaFixtures.repositoryFile(dataset, "DATA", 5);
		EpsaFixtures.repositoryFile(dataset, "DATA", 7);
		// This dataset has no products or files, and the fixture leaves its product count unset.
		// The all-dataset pass below must set that count to 0.
		Dataset empty = dataset(mission());
		datasetDAO.updateDatasetSizeValues(dataset.getDatasetId());
		// Reloaded by id so that the stored figures are checked, not the fixture object in memory.
		Dataset stored = datasetDAO.queryDatasetById(dataset.getDatasetId());
		assertEquals(Long.valueOf(2), stored.getNumberOfProducts());
		assertEquals(Long.valueOf(12), stored.getRepositorySize());

		datasetDAO.updateAllDatasetSizeValues();
		assertEquals(Long.valueOf(0), datasetDAO.queryDatasetById(empty.getDatasetId()).getNumberOfProducts());

		// The fixture stored a maximum release of 1, so reading 4 shows the update was written.
		datasetDAO.updateDatasetMaximumRelease(dataset.getDatasetId(), 4);
		assertEquals(Integer.valueOf(4), datasetDAO.queryDatasetById(dataset.getDatasetId()).getMaximumRelease());
	}

	@Test(expected = IllegalArgumentException.class)
	public void sizeOfANullDatasetIsRefused() {
		// A null dataset id is refused with IllegalArgumentException instead of updating anything.
		datasetDAO.updateDatasetSizeValues(null);
	}

	@Test(expected = IllegalArgumentException.class)
	public void maximumReleaseWithoutAReleaseIsRefused() {
		// A null release is refused even for an id that was never stored, so the argument check
		// comes before any lookup.
		datasetDAO.updateDatasetMaximumRelease(unique("DS"), null);
	}

	@Test
	public void releaseInfosAreFoundAndDeleted() {
		IReleaseInfoDAO releaseInfoDAO = service().getReleaseInfoDAO();
		Dataset dataset = dataset(mission());
		// Both releases share this ingestion date, and both get revision 0 from the fixture.
		Date ingestion = new Date(System.currentTimeMillis() - DAY);
		ReleaseInfo first = releaseInfo(dataset, 1, ingestion, new Date(), null);
		ReleaseInfo second = releaseInfo(dataset, 2, ingestion, new Date(), null);
		String id = dataset.getDatasetId();
		assertEquals(first.getReleaseInfoOid(),
				releaseInfoDAO.queryReleaseInfoByDatasetAndReleaseAndRevision(id, 1, 0).getReleaseInfoOid());
		// Adding the ingestion date narrows the match: the same release and revision with the
		// current time instead of the stored date gives null.
		assertEquals(second.getReleaseInfoOid(), releaseInfoDAO
				.queryReleaseInfoByDatasetAndReleaseAndRevisionAndIngestionDate(id, 2, 0, ingestion).getReleaseInfoOid());
		assertNull(releaseInfoDAO.queryReleaseInfoByDatasetAndReleaseAndRevisionAndIngestionDate(id, 2, 0, new Date()));
		// The maximum release info is the row of release 2, the higher of the two stored.
		assertEquals(second.getReleaseInfoOid(), releaseInfoDAO.getMaximumReleaseInfoForDataset(id).getReleaseInfoOid());

		// Passed the dataset entity reloaded by id. After the delete no release info remains, so
		// the maximum lookup returns null.
		releaseInfoDAO.deleteReleaseInfosByDataset(datasetDAO.queryDatasetById(id));
		assertNull(releaseInfoDAO.getMaximumReleaseInfoForDataset(id));
	}

	/**
	 * Matches by oid rather than by object equality, and treats a null list as holding nothing.
	 */
	private static boolean holds(List<Dataset> datasets, Dataset dataset) {
		if (datasets != null) {
			for (Dataset each : datasets) {
				if (each.getDatasetOid().equals(dataset.getDatasetOid())) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void mirrorClearsProprietaryReleasesAndStampsPublicOnes() {
		// The proprietary dataset's release ends tomorrow yet already has an FTP date from
		// yesterday. The open one's release ended yesterday and has no FTP date. The first belongs
		// in the proprietary list and the second in the missing list, each only there.
		long now = System.currentTimeMillis();
		Dataset proprietary = dataset(mission());
		ReleaseInfo closed = releaseInfo(proprietary, 1, new Date(now - DAY), new Date(now + DAY), new Date(now - DAY));
		Dataset open = dataset(mission());
		ReleaseInfo pending = releaseInfo(open, 1, new Date(now - 2 * DAY), new Date(now - DAY), null);

		assertTrue(holds(datasetDAO.retrieveMirrorProprietaryDatasets(), proprietary));
		assertTrue(!holds(datasetDAO.retrieveMirrorProprietaryDatasets(), open));
		assertTrue(holds(datasetDAO.retrieveMirrorMissingDatasets(), open));
		assertTrue(!holds(datasetDAO.retrieveMirrorMissingDatasets(), proprietary));

		// The delete must clear the FTP date of the still-proprietary release, and the add must
		// stamp one on the released release. The lookups after it check both effects, and
		// afterwards neither dataset is listed.
		datasetDAO.deleteMirrorProprietaryDatasets();
		datasetDAO.addMirrorMissingDatasets();
		IReleaseInfoDAO releaseInfoDAO = service().getReleaseInfoDAO();
		assertNull(releaseInfoDAO.queryReleaseInfoByDatasetAndReleaseAndRevision(proprietary.getDatasetId(), 1, 0)
				.getFtpReleaseDate());
		assertNotNull(releaseInfoDAO.queryReleaseInfoByDatasetAndReleaseAndRevision(open.getDatasetId(), 1, 0)
				.getFtpReleaseDate());
		assertTrue(!holds(datasetDAO.retrieveMirrorProprietaryDatasets(), proprietary));
		assertTrue(!holds(datasetDAO.retrieveMirrorMissingDatasets(), open));
		// Both fixture release infos received an oid when they were inserted.
		assertNotNull(closed.getReleaseInfoOid());
		assertNotNull(pending.getReleaseInfoOid());
	}

	@Test
	public void datasetLinksAreDeletedAndProducersFound() {
		Dataset dataset = dataset(mission());
		// One row of each table that refers to the dataset: producer, supplier, instrument link,
		// user access, group access and a reference link.
		DataProducer producer = service().getDataProducerDAO().getEmptyDataProducer();
		producer.setDataset(dataset);
		producer.setFullName(unique("producer"));
		service().getDataProducerDAO().insert(producer);
		DataSupplier supplier = service().getDataSupplierDAO().getEmptyDataSupplier();
		supplier.setDataset(dataset);
		supplier.setFullName(unique("supplier"));
		service().getDataSupplierDAO().insert(supplier);
		DatasetInstrument datasetInstrument = service().getDatasetInstrumentDAO().getEmptyDatasetInstrument();
		datasetInstrument.setDataset(dataset);
		datasetInstrument.setInstrument(EpsaFixtures.instrument(EpsaFixtures.instrumentHost()));
		service().getDatasetInstrumentDAO().insert(datasetInstrument);
		User user = service().getUserDAO().getEmptyUser();
		user.setUsername(unique("user"));
		user.setPassword("secret");
		service().getUserDAO().insert(user);
		DatasetUserAccess userAccess = service().getDatasetUserAccessDAO().getEmptyDatasetUserAccess();
		userAccess.setDataset(dataset);
		userAccess.setUser(user);
		service().getDatasetUserAccessDAO().insert(userAccess);
		Group group = group();
		DatasetGroupAccess groupAccess = service().getDatasetGroupAccessDAO().getEmptyDatasetGroupAccess();
		groupAccess.setDataset(dataset);
		groupAccess.setGroup(group);
		service().getDatasetGroupAccessDAO().insert(groupAccess);
		Reference reference = service().getReferenceDAO().getEmptyReference();
		reference.setKey(unique("ref"));
		service().getReferenceDAO().insert(reference);
		ReferenceDataset referenceDataset = service().getReferenceDatasetDAO().getEmptyReferenceDataset();
		referenceDataset.setDataset(dataset);
		referenceDataset.setReference(reference);
		service().getReferenceDatasetDAO().insert(referenceDataset);

		String id = dataset.getDatasetId();
		// Producer and supplier are found by dataset id and full name. The supplier lookup with
		// the producer's name must miss, so each table is searched on its own.
		assertEquals(producer.getDataProducerOid(), service().getDataProducerDAO()
				.queryDataProducerByDatasetIdAndFullName(id, producer.getFullName()).getDataProducerOid());
		assertEquals(supplier.getDataSupplierOid(), service().getDataSupplierDAO()
				.queryDataSupplierByDatasetIdAndFullName(id, supplier.getFullName()).getDataSupplierOid());
		assertNull(service().getDataSupplierDAO().queryDataSupplierByDatasetIdAndFullName(id, producer.getFullName()));

		// Each delete-by-dataset call is given the dataset reloaded by id rather than the fixture
		// object.
		service().getDataProducerDAO().deleteDataProducersByDataset(datasetDAO.queryDatasetById(id));
		service().getDataSupplierDAO().deleteDataSuppliersByDataset(datasetDAO.queryDatasetById(id));
		service().getDatasetInstrumentDAO().deleteDatasetInstrumentsByDataset(datasetDAO.queryDatasetById(id));
		service().getDatasetUserAccessDAO().deleteDatasetUserAccessByDataset(datasetDAO.queryDatasetById(id));
		service().getDatasetGroupAccessDAO().deleteDatasetGroupAccessByDataset(datasetDAO.queryDatasetById(id));
		service().getReferenceDatasetDAO().deleteReferenceDatasetsByDataset(datasetDAO.queryDatasetById(id));
		assertNull(service().getDataProducerDAO().queryDataProducerByDatasetIdAndFullName(id, producer.getFullName()));
		assertNull(service().getDataSupplierDAO().queryDataSupplierByDatasetIdAndFullName(id, supplier.getFullName()));
		// with every link gone, the dataset itself can be deleted
		service().getDatasetDAO().delete(datasetDAO.queryDatasetById(id));
		assertNull(datasetDAO.queryDatasetById(id));
	}

	@Test
	public void scienceDataAvailabilityListsMissionsWithData() {
		// Two datasets of a fresh mission must appear as the line "<mission name>: 2 datasets".
		// The unique mission name keeps other missions' counts out of the match.
		Mission mission = mission();
		dataset(mission);
		dataset(mission);
		assertTrue(datasetDAO.getScienceDataAvailability().contains(mission.getName() + ": 2 datasets"));
	}
}
