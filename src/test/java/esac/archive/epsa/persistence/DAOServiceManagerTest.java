/*
 * Checks the manager from DAOServiceManager.getInstance against a live database: every getter
 * returns something, and its DAOs and general query DAO store and read rows. Rows come from
 * EpsaFixtures. Names built with unique keep one run's missions apart from earlier runs, and the
 * paging, count and distinct-join checks rely on that to count only this run's rows.
 */
package esac.archive.epsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import esac.archive.epsa.persistence.dao.IGeneralQueryDAO;
import esac.archive.epsa.persistence.dao.IProductBrowseImageProductDAO;
import esac.archive.epsa.persistence.model.DataProducer;
import esac.archive.epsa.persistence.model.DataSupplier;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.Instrument;
import esac.archive.epsa.persistence.model.Mission;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductBrowseImage;
import esac.archive.epsa.persistence.model.ProductBrowseImageProduct;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.junit.Test;

/**
 * The older entry to the epsa Spring file: its session factory and DAOs, the general criteria
 * queries, the request number sequence and browse-image products.
 */
public class DAOServiceManagerTest {

	private final DAOServiceManager manager = DAOServiceManager.getInstance();

	@Test
	public void handsOutSessionFactoryAndWorkingDAOs() throws Exception {
		// Reflection calls each declared no-argument method whose name starts with get and
		// requires a non-null result. A getter added to DAOServiceManager that can return null
		// fails this test.
		for (Method getter : DAOServiceManager.class.getDeclaredMethods()) {
			if (getter.getName().startsWith("get") && getter.getParameterTypes().length == 0) {
				assertNotNull(getter.getName(), getter.invoke(manager));
			}
		}
		// Non-null metadata shows that Dataset is mapped in the manager's session factory.
		assertNotNull(manager.getSessionFactory().getClassMetadata(Dataset.class));
		Dataset dataset = EpsaFixtures.dataset(EpsaFixtures.mission());
		assertEquals(dataset.getDatasetOid(),
				manager.getDatasetDAO().queryDatasetById(dataset.getDatasetId()).getDatasetOid());
		// The producer and the supplier are each inserted and then found by dataset id and full
		// name, which checks both the write and the look-up.
		DataProducer producer = manager.getDataProducersDAO().getEmptyDataProducer();
		producer.setDataset(dataset);
		producer.setFullName("producer");
		manager.getDataProducersDAO().insert(producer);
		assertNotNull(manager.getDataProducersDAO().queryDataProducerByDatasetIdAndFullName(dataset.getDatasetId(), "producer"));
		DataSupplier supplier = manager.getDataSuppliersDAO().getEmptyDataSupplier();
		supplier.setDataset(dataset);
		supplier.setFullName("supplier");
		manager.getDataSuppliersDAO().insert(supplier);
		assertNotNull(manager.getDataSuppliersDAO().queryDataSupplierByDatasetIdAndFullName(dataset.getDatasetId(), "supplier"));
		Instrument instrument = EpsaFixtures.instrument(EpsaFixtures.instrumentHost());
		assertEquals(instrument.getInstrumentOid(),
				manager.getInstrumentDAO().queryInstrumentById(instrument.getInstrumentId()).getInstrumentOid());
	}

	/** Missions of one run's prefix, ordered by name. */
	private static DetachedCriteria missions(String prefix) {
		// The like on prefix plus % keeps out every mission not made in this run. Ordering by name
		// gives stored[0], stored[1], stored[2], because the names end in 0, 1 and 2.
		return DetachedCriteria.forClass(Mission.class).add(Restrictions.like("name", prefix + "%"))
				.addOrder(Order.asc("name"));
	}

	@Test
	public void generalCriteriaQueriesReturnRowsPagesAndCounts() {
		IGeneralQueryDAO queries = manager.getGeneralQueryDAO();
		String prefix = EpsaFixtures.unique("gq");
		Mission[] stored = new Mission[3];
		for (int i = 0; i < stored.length; i++) {
			stored[i] = EpsaFixtures.mission();
			stored[i].setName(prefix + i);
			EpsaFixtures.service().getMissionDAO().insertOrUpdate(stored[i]);
		}
		assertEquals(3, queries.executeQuery(missions(prefix)).size());
		// The second argument caps the rows: three missions match and two come back.
		assertEquals(2, queries.executeQuery(missions(prefix), 2).size());
		// First result 1 and at most 1 row: skipping stored[0] leaves prefix plus 1 as the only
		// row.
		List page = queries.executeQuery(missions(prefix), 1, 1);
		assertEquals(1, page.size());
		assertEquals(prefix + 1, ((Mission) page.get(0)).getName());
		assertEquals(Integer.valueOf(3), queries.executeCountQuery(missions(prefix)));

		// two datasets of one mission: the join gives the mission twice, the distinct queries once
		EpsaFixtures.dataset(stored[0]);
		EpsaFixtures.dataset(stored[0]);
		EpsaFixtures.dataset(stored[2]);
		// The alias makes an inner join. stored[0] with two datasets gives two rows, stored[2]
		// gives one, and stored[1] with none drops out, for 3 in all.
		DetachedCriteria joined = missions(prefix).createAlias("datasets", "datasets");
		assertEquals(3, queries.executeQuery(joined).size());
		// Each query gets its own criteria from missions, because createAlias changes the criteria
		// it is called on. The distinct count counts missions, not joined rows: 2.
		assertEquals(Integer.valueOf(2), queries.executeDistinctJoinedCountQuery(missions(prefix).createAlias("datasets", "d")));
		List distinct = queries.executeDistinctJoinedQuery(missions(prefix).createAlias("datasets", "d"), 0, 10);
		// A set of size 2 and a list of size 2 together show that the list holds no duplicate
		// mission.
		assertEquals(2, new HashSet<Object>(distinct).size());
		assertEquals(2, distinct.size());
		// Paging applies after de-duplication: first result 1 skips stored[0] and leaves
		// stored[2], and first result 2 is past the last of the two missions, so that page is
		// empty.
		List second = queries.executeDistinctJoinedQuery(missions(prefix).createAlias("datasets", "d"), 1, 10);
		assertEquals(1, second.size());
		assertEquals(prefix + 2, ((Mission) second.get(0)).getName());
		assertTrue(queries.executeDistinctJoinedQuery(missions(prefix).createAlias("datasets", "d"), 2, 10).isEmpty());
	}

	@Test
	public void requestNumbersComeFromTheSequenceAndIncrease() {
		// The check asks only that the second number be larger, not that it be the first plus one.
		Integer first = manager.getGeneralQueryDAO().queryNextFreeRequestNumber();
		Integer second = manager.getGeneralQueryDAO().queryNextFreeRequestNumber();
		assertTrue(second > first);
	}

	@Test
	public void browseImageProductsAreStoredAndDeleted() {
		Dataset dataset = EpsaFixtures.dataset(EpsaFixtures.mission());
		Product product = EpsaFixtures.product(dataset);
		// The image belongs to product. shown is a second product of the same dataset, which the
		// link below ties to the image.
		ProductBrowseImage image = manager.getProductBrowseImageDAO().getEmptyProductBrowseImage();
		image.setProduct(product);
		image.setRepositoryFile(EpsaFixtures.repositoryFile(dataset, "BROWSE", 1));
		manager.getProductBrowseImageDAO().insert(image);
		Product shown = EpsaFixtures.product(dataset);

		IProductBrowseImageProductDAO dao = manager.getProductBrowseImageProductDAO();
		ProductBrowseImageProduct link = dao.getEmptyProductBrowseImageProduct();
		link.setProductBrowseImage(image);
		link.setProduct(shown);
		dao.insertOrUpdateProductBrowseImageProduct(link);
		assertNotNull(link.getProductBrowseImageProductOid());
		DetachedCriteria ofImage = DetachedCriteria.forClass(ProductBrowseImageProduct.class)
				.add(Restrictions.eq("productBrowseImage", image));
		// The criteria match links by the image entity, so only the link just stored counts: 1.
		assertEquals(Integer.valueOf(1), manager.getGeneralQueryDAO().executeCountQuery(ofImage));

		dao.deleteProductBrowseImageProduct(link);
		assertEquals(Integer.valueOf(0), manager.getGeneralQueryDAO().executeCountQuery(
				DetachedCriteria.forClass(ProductBrowseImageProduct.class).add(Restrictions.eq("productBrowseImage", image))));
		// With the link deleted, looking the image up through the shown product's id, the BROWSE/
		// path and the image's file name finds nothing.
		assertNull(manager.getProductBrowseImageDAO().queryProductBrowseImageByDatasetAndProductIdAndPathAndFileName(
				dataset.getDatasetId(), shown.getProductId(), "BROWSE/", image.getRepositoryFile().getFileName()));
	}
}
