/*
 * Checks products, the per-mission product tables, repository files and the rows linking files to
 * products. Helpers give a product its dependents: a row in each of six mission tables, a DATA
 * file tied to it by a file-product link, a pointer and a browse image, and a channel id and
 * instrument type. Tests look these rows up by dataset id, product id, path and file name, then
 * delete them by owner. They end by deleting the product, or all of a dataset's products, and
 * check that a second dataset's rows survive. Deletes are given entities freshly loaded through
 * reload, not the fixture objects.
 */
package esac.archive.epsa.persistence;

import static esac.archive.epsa.persistence.EpsaFixtures.dataset;
import static esac.archive.epsa.persistence.EpsaFixtures.mission;
import static esac.archive.epsa.persistence.EpsaFixtures.product;
import static esac.archive.epsa.persistence.EpsaFixtures.repositoryFile;
import static esac.archive.epsa.persistence.EpsaFixtures.service;
import static esac.archive.epsa.persistence.EpsaFixtures.unique;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.GiottoProduct;
import esac.archive.epsa.persistence.model.GroundBasedProduct;
import esac.archive.epsa.persistence.model.MexProduct;
import esac.archive.epsa.persistence.model.Product;
import esac.archive.epsa.persistence.model.ProductBrowseImage;
import esac.archive.epsa.persistence.model.ProductChannelId;
import esac.archive.epsa.persistence.model.ProductInstrumentType;
import esac.archive.epsa.persistence.model.ProductPointer;
import esac.archive.epsa.persistence.model.RepositoryFile;
import esac.archive.epsa.persistence.model.RepositoryFileProduct;
import esac.archive.epsa.persistence.model.RosettaProduct;
import esac.archive.epsa.persistence.model.Smart1Product;
import esac.archive.epsa.persistence.model.VexProduct;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Products, mission products, repository files and their links through EpsaDAOServiceImpl.
 */
public class EpsaProductTest {

	/**
	 * Loads the stored product by product id and dataset id. Tests pass its result to delete
	 * calls, and a null result shows that the product is gone.
	 */
	private static Product reload(Product product) {
		return service().getProductDAO().queryProductByIdAndDatasetId(product.getProductId(),
				product.getDataset().getDatasetId());
	}

	/** A row of each mission's product table for the product. */
	private static void missionProducts(Product product) {
		// The Giotto row gets mode, detector, filter, superpixel and time; the other five mission
		// rows carry only the product link.
		GiottoProduct giotto = service().getGiottoProductDAO().getEmptyGiottoProduct();
		giotto.setProduct(product);
		giotto.setMode("M1");
		giotto.setDetector("D");
		giotto.setFilter("F1");
		giotto.setSuperpixel("S");
		giotto.setTime(BigDecimal.ONE);
		service().getGiottoProductDAO().insert(giotto);
		GroundBasedProduct groundBased = service().getGroundBasedProductDAO().getEmptyGroundBasedProduct();
		groundBased.setProduct(product);
		service().getGroundBasedProductDAO().insert(groundBased);
		MexProduct mex = service().getMexProductDAO().getEmptyMexProduct();
		mex.setProduct(product);
		service().getMexProductDAO().insert(mex);
		RosettaProduct rosetta = service().getRosettaProductDAO().getEmptyRosettaProduct();
		rosetta.setProduct(product);
		service().getRosettaProductDAO().insert(rosetta);
		Smart1Product smart1 = service().getSmart1ProductDAO().getEmptySmart1Product();
		smart1.setProduct(product);
		service().getSmart1ProductDAO().insert(smart1);
		VexProduct vex = service().getVexProductDAO().getEmptyVexProduct();
		vex.setProduct(product);
		service().getVexProductDAO().insert(vex);
	}

	/** A data file linked to the product, with a pointer and a browse image. */
	private static RepositoryFile fileAndLinks(Product product) {
		// A 3-byte file in the DATA folder of the product's dataset. The link, pointer and browse
		// image below all refer to this one file.
		RepositoryFile file = repositoryFile(product.getDataset(), "DATA", 3);
		RepositoryFileProduct link = service().getRepositoryFileProductDAO().getEmptyRepositoryFileProduct();
		link.setProduct(product);
		link.setRepositoryFile(file);
		service().getRepositoryFileProductDAO().insert(link);
		ProductPointer pointer = service().getProductPointerDAO().getEmptyProductPointer();
		pointer.setProduct(product);
		pointer.setRepositoryFile(file);
		service().getProductPointerDAO().insert(pointer);
		ProductBrowseImage image = service().getProductBrowseImageDAO().getEmptyProductBrowseImage();
		image.setProduct(product);
		image.setRepositoryFile(file);
		service().getProductBrowseImageDAO().insert(image);
		return file;
	}

	private static void channelIdAndType(Product product) {
		// Channel "CH1" and instrument type "CAMERA"; the tests only delete these by product and
		// never read them back.
		ProductChannelId channelId = service().getProductChannelIdDAO().getEmptyProductChannelId();
		channelId.setProduct(product);
		channelId.setChannelId("CH1");
		service().getProductChannelIdDAO().insert(channelId);
		ProductInstrumentType type = service().getProductInstrumentTypeDAO().getEmptyProductInstrumentType();
		type.setProduct(product);
		type.setInstrumentType("CAMERA");
		service().getProductInstrumentTypeDAO().insert(type);
	}

	@Test
	public void productsAreFoundByIdAndDataset() {
		Product product = product(dataset(mission()));
		String datasetId = product.getDataset().getDatasetId();
		// The oid equality shows that the stored product, not a different row, is found by id and
		// dataset.
		assertEquals(product.getPsaProductOid(), reload(product).getPsaProductOid());
		// A dataset id that was never stored, or a null product id, gives null.
		assertNull(service().getProductDAO().queryProductByIdAndDatasetId(product.getProductId(), unique("DS")));
		assertNull(service().getProductDAO().queryProductByIdAndDatasetId(null, datasetId));
	}

	@Test
	public void missionProductsAreFoundAndDeletedByProduct() {
		Product product = product(dataset(mission()));
		missionProducts(product);
		String id = product.getProductId();
		String datasetId = product.getDataset().getDatasetId();
		// Each mission table is searched by product id and dataset id, which go through the linked
		// product.
		assertNotNull(service().getGiottoProductDAO().queryGiottoProductByIdAndDatasetId(id, datasetId));
		assertNotNull(service().getGroundBasedProductDAO().queryGroundBasedProductByIdAndDatasetId(id, datasetId));
		assertNotNull(service().getMexProductDAO().queryMexProductByIdAndDatasetId(id, datasetId));
		assertNotNull(service().getRosettaProductDAO().queryRosettaProductByIdAndDatasetId(id, datasetId));
		assertNotNull(service().getSmart1ProductDAO().querySmart1ProductByIdAndDatasetId(id, datasetId));
		assertNotNull(service().getVexProductDAO().queryVexProductByIdAndDatasetId(id, datasetId));

		// Each delete-by-product call gets its own reloaded product, and every lookup then misses.
		service().getGiottoProductDAO().deleteGiottoProductsByProduct(reload(product));
		service().getGroundBasedProductDAO().deleteGroundBasedProductsByProduct(reload(product));
		service().getMexProductDAO().deleteMexProductsByProduct(reload(product));
		service().getRosettaProductDAO().deleteRosettaProductsByProduct(reload(product));
		service().getSmart1ProductDAO().deleteSmart1ProductsByProduct(reload(product));
		service().getVexProductDAO().deleteVexProductsByProduct(reload(product));
		assertNull(service().getGiottoProductDAO().queryGiottoProductByIdAndDatasetId(id, datasetId));
		assertNull(service().getGroundBasedProductDAO().queryGroundBasedProductByIdAndDatasetId(id, datasetId));
		assertNull(service().getMexProductDAO().queryMexProductByIdAndDatasetId(id, datasetId));
		assertNull(service().getRosettaProductDAO().queryRosettaProductByIdAndDatasetId(id, datasetId));
		assertNull(service().getSmart1ProductDAO().querySmart1ProductByIdAndDatasetId(id, datasetId));
		assertNull(service().getVexProductDAO().queryVexProductByIdAndDatasetId(id, datasetId));
	}

	@Test
	public void repositoryFilesAndTheirProductLinksAreFound() {
		Product product = product(dataset(mission()));
		RepositoryFile file = fileAndLinks(product);
		// A second DATA file is turned into a label by changing its type to "pdsLabelFile" and
		// saving it with insertOrUpdate. The data-label listing below must contain it.
		RepositoryFile label = repositoryFile(product.getDataset(), "DATA", 1);
		label.setFileType("pdsLabelFile");
		service().getRepositoryFileDAO().insertOrUpdate(label);
		String datasetId = product.getDataset().getDatasetId();
		String path = file.getFilePath();
		String name = file.getFileName();
		// The oid equality shows that the stored file is found by dataset, path and name.
		assertEquals(file.getRepositoryFileOid(), service().getRepositoryFileDAO()
				.queryRepositoryFileByDatasetAndPathAndFileName(datasetId, path, name).getRepositoryFileOid());
		// The link, the pointer and the browse image are each found by dataset, product id, path
		// and file name.
		assertNotNull(service().getRepositoryFileProductDAO()
				.queryRepositoryFileProductByDatasetAndProductIdAndPathAndFileName(datasetId, product.getProductId(), path, name));
		assertNotNull(service().getProductPointerDAO()
				.queryProductPointerByDatasetAndProductIdAndPathAndFileName(datasetId, product.getProductId(), path, name));
		assertNotNull(service().getProductBrowseImageDAO()
				.queryProductBrowseImageByDatasetAndProductIdAndPathAndFileName(datasetId, product.getProductId(), path, name));
		// The same path and name under an unknown dataset give null.
		assertNull(service().getRepositoryFileDAO().queryRepositoryFileByDatasetAndPathAndFileName(unique("DS"), path, name));

		boolean found = false;
		// The listing covers every dataset, so rows are matched on the file name at index 3. The
		// whole row must then be dataset id, repository path, file path and file name.
		for (Object row : service().getRepositoryFileDAO().queryAllDataLabelFiles()) {
			Object[] values = (Object[]) row;
			if (label.getFileName().equals(values[3])) {
				assertArrayEquals(new Object[] {datasetId, product.getDataset().getRepositoryPath(), label.getFilePath(),
						label.getFileName()}, values);
				found = true;
			}
		}
		assertTrue(found);
	}

	@Test
	public void rowsOfAProductAreDeletedByTheirOwners() {
		Product product = product(dataset(mission()));
		RepositoryFile file = fileAndLinks(product);
		channelIdAndType(product);
		String datasetId = product.getDataset().getDatasetId();
		String path = file.getFilePath();
		String name = file.getFileName();

		// Pointer and browse image are each deleted by product, then checked to be gone. The
		// channel id and instrument type go next, so that no row still refers to the product.
		service().getProductPointerDAO().deleteProductPointersByProduct(reload(product));
		assertNull(service().getProductPointerDAO()
				.queryProductPointerByDatasetAndProductIdAndPathAndFileName(datasetId, product.getProductId(), path, name));
		service().getProductBrowseImageDAO().deleteProductBrowseImageByProduct(reload(product));
		assertNull(service().getProductBrowseImageDAO()
				.queryProductBrowseImageByDatasetAndProductIdAndPathAndFileName(datasetId, product.getProductId(), path, name));
		service().getProductChannelIdDAO().deleteProductChannelIdsByProduct(reload(product));
		service().getProductInstrumentTypeDAO().deleteProductInstrumentTypesByProduct(reload(product));

		// The pointer is stored again so that deletion by its other owner, the repository file,
		// can be checked. The file is passed as loaded by dataset, path and name.
		ProductPointer pointer = service().getProductPointerDAO().getEmptyProductPointer();
		pointer.setProduct(product);
		pointer.setRepositoryFile(file);
		service().getProductPointerDAO().insert(pointer);
		service().getProductPointerDAO().deleteProductPointersByRepositoryFile(
				service().getRepositoryFileDAO().queryRepositoryFileByDatasetAndPathAndFileName(datasetId, path, name));
		assertNull(service().getProductPointerDAO()
				.queryProductPointerByDatasetAndProductIdAndPathAndFileName(datasetId, product.getProductId(), path, name));

		// After the delete by product, the file can no longer be found by dataset, path and name.
		service().getRepositoryFileDAO().deleteRepositoryFilesByProduct(reload(product));
		assertNull(service().getRepositoryFileDAO().queryRepositoryFileByDatasetAndPathAndFileName(datasetId, path, name));

		// A fresh file with its links, removed this time by deleting every repository file of the
		// dataset.
		RepositoryFile other = fileAndLinks(product);
		service().getRepositoryFileDAO().deleteRepositoryFilesByDataset(
				service().getDatasetDAO().queryDatasetById(datasetId));
		assertNull(service().getRepositoryFileDAO()
				.queryRepositoryFileByDatasetAndPathAndFileName(datasetId, other.getFilePath(), other.getFileName()));
		// nothing that references the product is left
		service().getProductDAO().delete(reload(product));
		assertNull(reload(product));
	}

	@Test
	public void deletingADatasetsProductsTakesEveryDependentRowAndSparesOtherDatasets() {
		// The first dataset gets a product with every kind of dependent row. The second dataset's
		// product gets mission rows and file links, so that the delete can be shown to stay within
		// one dataset.
		Dataset dataset = dataset(mission());
		Product product = product(dataset);
		missionProducts(product);
		RepositoryFile file = fileAndLinks(product);
		channelIdAndType(product);
		Product other = product(dataset(mission()));
		missionProducts(other);
		fileAndLinks(other);

		// One call for the whole dataset. The product and its data file must both be gone
		// afterwards.
		service().getProductDAO().deleteProductsByDataset(service().getDatasetDAO().queryDatasetById(dataset.getDatasetId()));
		assertNull(reload(product));
		assertNull(service().getRepositoryFileDAO()
				.queryRepositoryFileByDatasetAndPathAndFileName(dataset.getDatasetId(), file.getFilePath(), file.getFileName()));
		// The other dataset's product and its Smart1 row must still be found.
		assertNotNull(reload(other));
		assertNotNull(service().getSmart1ProductDAO()
				.querySmart1ProductByIdAndDatasetId(other.getProductId(), other.getDataset().getDatasetId()));
	}
}
