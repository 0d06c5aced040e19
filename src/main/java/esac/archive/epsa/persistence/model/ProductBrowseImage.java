/*
 * Maps a row of psa.product_browse_image, which links one Product to one RepositoryFile through
 * two required foreign keys. This side owns the link that Product exposes as its browse image set.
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
import javax.persistence.UniqueConstraint;

/**
 * The pair of keys is unique, so the same repository file can be attached to a product only once.
 * A file may still serve several products, and a product may have several files.
 */
@Entity
@Table(name = "product_browse_image", schema = "psa", uniqueConstraints = @UniqueConstraint(columnNames = {
		"product_oid", "repository_file_oid" }))
public class ProductBrowseImage implements Serializable
{

	private Integer productBrowseImageOid;
	private Product product;
	private RepositoryFile repositoryFile;

	public ProductBrowseImage()
	{
	}

	// Set the product here and not only through the Product's browse image set, because this
	// property is what writes product_oid.
	public ProductBrowseImage(Product product, RepositoryFile repositoryFile)
	{
		this.product = product;
		this.repositoryFile = repositoryFile;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.product_browse_image_product_browse_image_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "product_browse_image_oid", unique = true, nullable = false)
	public Integer getProductBrowseImageOid()
	{
		return this.productBrowseImageOid;
	}

	public void setProductBrowseImageOid(Integer productBrowseImageOid)
	{
		this.productBrowseImageOid = productBrowseImageOid;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_oid", nullable = false)
	public Product getProduct()
	{
		return this.product;
	}

	public void setProduct(Product product)
	{
		this.product = product;
	}

	// Lazy and required, so the RepositoryFile may be a proxy that loads on first access.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "repository_file_oid", nullable = false)
	public RepositoryFile getRepositoryFile()
	{
		return this.repositoryFile;
	}

	public void setRepositoryFile(RepositoryFile repositoryFile)
	{
		this.repositoryFile = repositoryFile;
	}

}
