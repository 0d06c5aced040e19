/*
 * Maps a row of psa.product_browse_image_product, which links a stored ProductBrowseImage to a
 * further Product that the image also shows. Both foreign keys are required.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * One image can be linked to several products through several rows. No unique constraint on the
 * pair is declared, so the same link may be stored more than once.
 */
@Entity
@Table(name = "product_browse_image_product", schema = "psa")
public class ProductBrowseImageProduct implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer productBrowseImageProductOid;
	private ProductBrowseImage productBrowseImage;
	private Product product;

	public ProductBrowseImageProduct() {
	}

	/**
	 * The id is drawn from the named sequence when the link is persisted.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "psa.product_browse_image_product_product_browse_image_product_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "product_browse_image_product_oid", unique = true, nullable = false)
	public Integer getProductBrowseImageProductOid() {
		return this.productBrowseImageProductOid;
	}

	public void setProductBrowseImageProductOid(Integer productBrowseImageProductOid) {
		this.productBrowseImageProductOid = productBrowseImageProductOid;
	}

	/**
	 * The image link is required. Only a lazy proxy may be held, so reading the image needs an
	 * open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_browse_image_oid", nullable = false)
	public ProductBrowseImage getProductBrowseImage() {
		return this.productBrowseImage;
	}

	public void setProductBrowseImage(ProductBrowseImage productBrowseImage) {
		this.productBrowseImage = productBrowseImage;
	}

	/**
	 * The product link is also required and lazy, so both sides must be set before the row is
	 * stored.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_oid", nullable = false)
	public Product getProduct() {
		return this.product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

}
