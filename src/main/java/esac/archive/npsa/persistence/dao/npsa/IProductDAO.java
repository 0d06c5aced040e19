package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.Product;

/**
 * ProductDAO Interface. Here specific queries called from Service layer should
 * be declared.
 */
public interface IProductDAO extends IHibernateDAO {

	/**
	 * Returns a new Product instance for callers to fill in.
	 */
	public Product getEmptyProduct();
	
	public void deleteProductsByDataset(Dataset dataset);
	
	/**
	 * A product id alone does not pick one product; the dataset id is also needed.
	 */
	public Product queryProductByIdAndDatasetId(String productId, String datasetId);
	
	/**
	 * Same lookup as above, but by the dataset's numeric oid, passed as a Long.
	 */
	public Product queryProductByIdAndDatasetOid(String productId, Long datasetOid);
}
