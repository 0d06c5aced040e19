/*
 * Checks how the npsa dataset, product, file and publication-link DAOs look up, list, size and
 * delete rows on the test database. Each test builds its own mission, instrument and dataset chain
 * through NpsaFixtures and then checks by oid or id what the DAO returns. Some tests check side
 * effects: mirror release dates, summed sizes, and deletes that must spare other datasets or
 * products. One test renames a database function through a direct JDBC connection and must restore
 * it before it ends. The publication-link DAO has no service getter, so that test builds it from
 * the Spring context itself.
 */
package esac.archive.npsa.persistence;

import static esac.archive.npsa.persistence.NpsaFixtures.dataset;
import static esac.archive.npsa.persistence.NpsaFixtures.file;
import static esac.archive.npsa.persistence.NpsaFixtures.instrument;
import static esac.archive.npsa.persistence.NpsaFixtures.linkedFile;
import static esac.archive.npsa.persistence.NpsaFixtures.mission;
import static esac.archive.npsa.persistence.NpsaFixtures.product;
import static esac.archive.npsa.persistence.NpsaFixtures.publication;
import static esac.archive.npsa.persistence.NpsaFixtures.service;
import static esac.archive.npsa.persistence.NpsaFixtures.unique;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import esac.archive.npsa.persistence.dao.npsa.IDatasetDAO;
import esac.archive.npsa.persistence.dao.npsa.impl.DatasetPublicationDAOImpl;
import esac.archive.npsa.persistence.model.ingestion.DataType;
import esac.archive.npsa.persistence.model.ingestion.IngestionLog;
import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.DatasetPublication;
import esac.archive.npsa.persistence.model.npsa.File;
import esac.archive.npsa.persistence.model.npsa.Instrument;
import esac.archive.npsa.persistence.model.npsa.Mission;
import esac.archive.npsa.persistence.model.npsa.Product;
import esac.archive.npsa.persistence.model.npsa.Publication;
import esac.archive.npsa.persistence.util.ActionStatus;
import esac.archive.npsa.persistence.util.Constants;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.hibernate.SessionFactory;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.dao.DataAccessException;

/**
 * Datasets, products, files and their links through NpsaDAOServiceImpl.
 */
public class NpsaDatasetAndProductTest {

	/**
	 * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. The first factor is a long, so the
	 * product is computed in long arithmetic.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	private final IDatasetDAO datasetDAO = service().getDatasetDAO();

	@Test
	public void datasetsAreLookedUp() {
		Dataset dataset = dataset(instrument(mission()));
		String id = dataset.getDatasetId();
		// queryDatasetReleasesById returns a list, and a freshly made dataset has exactly 1 entry
		// in it. The scan below only needs the new dataset to appear among all datasets; their
		// order does not matter.
		assertEquals(id, datasetDAO.queryDatasetByOid(dataset.getDatasetOid().intValue()).getDatasetId());
		assertEquals(dataset.getDatasetOid(), datasetDAO.queryDatasetById(id).getDatasetOid());
		assertEquals(1, datasetDAO.queryDatasetReleasesById(id).size());
		boolean listed = false;
		for (Dataset each : datasetDAO.queryAllDatasets()) {
			listed |= each.getDatasetOid().equals(dataset.getDatasetOid());
		}
		assertTrue(listed);
		assertNull(datasetDAO.queryDatasetByOid(-1));
		assertNull(datasetDAO.queryDatasetById(unique("none")));
		// A null id gives null rather than an empty list.
		assertNull(datasetDAO.queryDatasetReleasesById(null));
	}

	@Test
	public void datasetFilesAreListed() {
		Mission mission = mission();
		Dataset dataset = dataset(instrument(mission));
		// Only the file under "/<datasetId>/CATALOG/" is expected in the catalog listing; the
		// DATA/ file is not. Each row is an Object[] of datasetId, path, filename.
		File catalog = file(dataset, "/" + dataset.getDatasetId() + "/CATALOG/", 1);
		file(dataset, "DATA/", 1);
		boolean found = false;
		for (Object row : datasetDAO.queryAllDatasetCatalogFiles()) {
			Object[] values = (Object[]) row;
			if (values[0].equals(dataset.getDatasetId())) {
				assertArrayEquals(new Object[] {dataset.getDatasetId(), catalog.getPath(), catalog.getFilename()}, values);
				found = true;
			}
		}
		assertTrue(found);

		// getDatasetFiles builds its paths from the ingestion log, not from the file table. The
		// one INGEST_DONE entry gives pathNew + separator + fileName, and an unknown id gives
		// null.
		DataType dataType = NpsaFixtures.dataType(mission.getName(), dataset.getDatasetId());
		IngestionLog ingestionLog = NpsaFixtures.ingestionLog(dataType, ActionStatus.INGEST_DONE, null);
		assertEquals(Arrays.asList(ingestionLog.getPathNew() + java.io.File.separatorChar + ingestionLog.getFileName()),
				datasetDAO.getDatasetFiles(dataset.getDatasetId()));
		assertNull(datasetDAO.getDatasetFiles(unique("none")));
	}

	@Test
	public void datasetSizeIsTheSumOfItsFiles() {
		// The two DATA/ files are 5 and 7 long, so updating this one dataset stores 5 + 7 = 12.
		Dataset dataset = dataset(instrument(mission()));
		product(dataset);
		file(dataset, "DATA/", 5);
		file(dataset, "DATA/", 7);
		// The second dataset has no files but is given a stored size of 9. Only
		// updateAllDatasetSizeValues may touch it, and it must reset the size to 0, which shows
		// datasets without files are recomputed too.
		Dataset empty = dataset(instrument(mission()));
		empty.setSize(9L);
		datasetDAO.insertOrUpdate(empty);
		datasetDAO.updateDatasetSizeValues(dataset.getDatasetId());
		assertEquals(Long.valueOf(12), datasetDAO.queryDatasetById(dataset.getDatasetId()).getsize());

		datasetDAO.updateAllDatasetSizeValues();
		assertEquals(Long.valueOf(0), datasetDAO.queryDatasetById(empty.getDatasetId()).getsize());
	}

	@Test(expected = IllegalArgumentException.class)
	public void sizeOfANullDatasetIsRefused() {
		// A null dataset id is refused with IllegalArgumentException instead of updating nothing.
		datasetDAO.updateDatasetSizeValues(null);
	}

	/**
	 * Tells whether the list has a dataset with the same oid, comparing by oid because queries
	 * return their own instances. A null list counts as not containing it.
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
	public void mirrorClearsProprietaryDatasetsAndStampsPublicOnes() {
		// Proprietary ends a day from now but has a release date a day ago, so it counts as
		// proprietary yet released. Open's proprietary period ended a day ago. The tests expect it
		// among the missing datasets and expect no overlap between the two lists.
		long now = System.currentTimeMillis();
		Dataset proprietary = dataset(instrument(mission()));
		proprietary.setProprietaryEnd(new Date(now + DAY));
		proprietary.setFtpReleaseDate(new Date(now - DAY));
		datasetDAO.insertOrUpdate(proprietary);
		Dataset open = dataset(instrument(mission()));
		open.setProprietaryEnd(new Date(now - DAY));
		datasetDAO.insertOrUpdate(open);

		assertTrue(holds(datasetDAO.retrieveMirrorProprietaryDatasets(), proprietary));
		assertTrue(!holds(datasetDAO.retrieveMirrorProprietaryDatasets(), open));
		assertTrue(holds(datasetDAO.retrieveMirrorMissingDatasets(), open));
		assertTrue(!holds(datasetDAO.retrieveMirrorMissingDatasets(), proprietary));

		// Deleting clears the release date of proprietary datasets, and adding stamps one on
		// missing public datasets. Afterwards neither dataset appears in either list.
		datasetDAO.deleteMirrorProprietaryDatasets();
		datasetDAO.addMirrorMissingDatasets();
		assertNull(datasetDAO.queryDatasetById(proprietary.getDatasetId()).getFtpReleaseDate());
		assertNotNull(datasetDAO.queryDatasetById(open.getDatasetId()).getFtpReleaseDate());
		assertTrue(!holds(datasetDAO.retrieveMirrorProprietaryDatasets(), proprietary));
		assertTrue(!holds(datasetDAO.retrieveMirrorMissingDatasets(), open));
	}

	@Test
	public void scienceDataAvailabilityListsMissionsWithData() throws Exception {
		Mission mission = mission();
		Instrument instrument = instrument(mission);
		// Two datasets under one mission must appear in the availability text as "<mission>: 2
		// datasets".
		dataset(instrument);
		dataset(instrument);
		assertTrue(datasetDAO.getScienceDataAvailability().contains(mission.getName() + ": 2 datasets"));

		// Renaming psa.get_data_availability makes the next call fail. The DAO must then throw
		// DataAccessException and not return an empty result. The finally block renames the
		// function back so that later tests, and later runs on the same database, can still call
		// it.
		sql("ALTER FUNCTION psa.get_data_availability() RENAME TO get_data_availability_gone");
		try {
			datasetDAO.getScienceDataAvailability();
			fail("a failed call must not pass for an empty availability");
		} catch (DataAccessException expected) {
		} finally {
			sql("ALTER FUNCTION psa.get_data_availability_gone() RENAME TO get_data_availability");
		}
	}

	/** Runs one statement on the npsa database, as the psa role of Dao.properties. */
	private static void sql(String statement) throws Exception {
		// The URL, user and password come from the same properties file on the class path that the
		// DAOs use. try-with-resources closes the connection even when the statement fails.
		Properties settings = new Properties();
		settings.load(NpsaDatasetAndProductTest.class.getResourceAsStream("/" + Constants.PROPERTIES_FILE));
		try (Connection connection = DriverManager.getConnection(settings.getProperty(Constants.PROPERTIES_DB_PSA_URL),
				settings.getProperty(Constants.PROPERTIES_DB_USER), settings.getProperty(Constants.PROPERTIES_DB_PASSWORD))) {
			connection.createStatement().execute(statement);
		}
	}

	@Test
	public void publicationLinksArePairsOfDatasetAndPublication() {
		// No service hands out this DAO; it is built as the Spring file's daoTemplate would build it.
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
				"esac/archive/npsa/persistence/spring-dao-config.xml");
		try {
			// The DAO only needs the psaSessionFactory bean, which is set by hand before any call.
			// Closing the context in finally releases that factory even when an assertion fails.
			DatasetPublicationDAOImpl links = new DatasetPublicationDAOImpl();
			links.setSessionFactory((SessionFactory) context.getBean("psaSessionFactory"));
			Instrument instrument = instrument(mission());
			Dataset dataset = dataset(instrument);
			Dataset other = dataset(instrument);
			Publication first = publication();
			Publication second = publication();
			// The first dataset is linked to both publications, and the other dataset only to the
			// first one. This leaves one link that a delete by the first dataset must keep.
			links.insert(new DatasetPublication(dataset.getDatasetOid(), first.getPublicationOid()));
			links.insert(new DatasetPublication(dataset.getDatasetOid(), second.getPublicationOid()));
			links.insert(new DatasetPublication(other.getDatasetOid(), first.getPublicationOid()));

			links.deleteDatasetPublicationByDataset(dataset);
			// The HQL reads the link table directly, filtered by the two publication oids. After
			// the delete, only the pair (other, first) may be left.
			List<?> left = links.getHibernateTemplate().find("select p.datasetOid, p.publicationOid from DatasetPublication p"
					+ " where p.publicationOid in (?, ?)", first.getPublicationOid(), second.getPublicationOid());
			assertEquals(1, left.size());
			assertArrayEquals(new Object[] {other.getDatasetOid(), first.getPublicationOid()}, (Object[]) left.get(0));
		} finally {
			context.close();
		}
	}

	@Test
	public void productsAreFound() {
		// A product is found by its id together with either the dataset id or the dataset oid. An
		// unknown dataset id, or oid 0, gives null even when the product id exists.
		Product product = product(dataset(instrument(mission())));
		Dataset dataset = product.getDataset();
		assertEquals(product.getProductOid(), service().getProductDAO()
				.queryProductByIdAndDatasetId(product.getId(), dataset.getDatasetId()).getProductOid());
		assertEquals(product.getProductOid(), service().getProductDAO()
				.queryProductByIdAndDatasetOid(product.getId(), dataset.getDatasetOid()).getProductOid());
		assertNull(service().getProductDAO().queryProductByIdAndDatasetId(product.getId(), unique("none")));
		assertNull(service().getProductDAO().queryProductByIdAndDatasetOid(product.getId(), 0L));
	}

	@Test
	public void filesAndTheirProductLinksAreFoundAndDeleted() {
		Product product = product(dataset(instrument(mission())));
		Product other = product(product.getDataset());
		File file = linkedFile(product);
		File shared = linkedFile(other);
		String datasetId = product.getDataset().getDatasetId();

		// A file made by linkedFile has type DATA and path DATA/, so asking for LABEL with the
		// same name and path gives null. Its product link is found only under its own product, not
		// under the other product of the same dataset.
		assertEquals(file.getFileOid(), service().getFileDAO().queryFileByName(file.getFilename()).getFileOid());
		assertEquals(file.getFileOid(),
				service().getFileDAO().queryFileByNameTypeAndPath(file.getFilename(), "DATA", "DATA/").getFileOid());
		assertNull(service().getFileDAO().queryFileByNameTypeAndPath(file.getFilename(), "LABEL", "DATA/"));
		assertNotNull(service().getProductFileDAO().queryProductFileByDatasetAndProductIdAndPathAndFileName(
				datasetId, product.getId(), "DATA/", file.getFilename()));
		assertNull(service().getProductFileDAO().queryProductFileByDatasetAndProductIdAndPathAndFileName(
				datasetId, other.getId(), "DATA/", file.getFilename()));

		// Deleting the product links of the second file removes only that file's link. The first
		// file's link to the same product stays.
		File second = linkedFile(product);
		service().getProductFileDAO().deleteProductFilesByFile(second);
		assertNull(service().getProductFileDAO().queryProductFileByDatasetAndProductIdAndPathAndFileName(
				datasetId, product.getId(), "DATA/", second.getFilename()));
		assertNotNull(service().getProductFileDAO().queryProductFileByDatasetAndProductIdAndPathAndFileName(
				datasetId, product.getId(), "DATA/", file.getFilename()));

		// deleteRepositoryFilesByProduct removes only the files still linked to the product. The
		// second file lost its link above and survives, and so does the other product's file.
		service().getFileDAO().deleteRepositoryFilesByProduct(product);
		assertNull(service().getFileDAO().queryFileByName(file.getFilename()));
		assertNotNull(service().getFileDAO().queryFileByName(second.getFilename()));
		assertNotNull(service().getFileDAO().queryFileByName(shared.getFilename()));

		// A fresh link for the other product is made first, so that deleteProductFileByProduct has
		// a row to remove. The shared file's link must then be gone.
		linkedFile(other);
		service().getProductFileDAO().deleteProductFileByProduct(other);
		assertNull(service().getProductFileDAO().queryProductFileByDatasetAndProductIdAndPathAndFileName(
				datasetId, other.getId(), "DATA/", shared.getFilename()));
	}

	@Test
	public void deletingADatasetsProductsTakesTheirFilesAndSparesOtherDatasets() {
		// The dataset has two products and two linked files, and a product and file under another
		// dataset serve as a control. Deleting by dataset must remove the dataset's products and
		// files and leave the other dataset's rows in place.
		Dataset dataset = dataset(instrument(mission()));
		Product product = product(dataset);
		product(dataset);
		File file = linkedFile(product);
		linkedFile(product);
		Product other = product(dataset(instrument(mission())));
		File otherFile = linkedFile(other);

		// The dataset passed in is the one read back through queryDatasetById, not the object the
		// fixture returned.
		service().getProductDAO().deleteProductsByDataset(datasetDAO.queryDatasetById(dataset.getDatasetId()));
		assertNull(service().getProductDAO().queryProductByIdAndDatasetId(product.getId(), dataset.getDatasetId()));
		assertNull(service().getFileDAO().queryFileByName(file.getFilename()));
		assertNotNull(service().getProductDAO().queryProductByIdAndDatasetId(other.getId(), other.getDataset().getDatasetId()));
		assertNotNull(service().getFileDAO().queryFileByName(otherFile.getFilename()));
	}
}
