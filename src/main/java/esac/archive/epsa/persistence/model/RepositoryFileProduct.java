/*
 * Maps a row of psa.repository_file_product, a link entity joining one repository file to one
 * product, so a file can relate to many products and a product to many files. Both references are
 * required and lazily loaded, and this side owns the foreign keys that RepositoryFile's
 * repositoryFileProducts set reads back.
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
 * Each file and product pair may appear only once, so linking the same file to the same product
 * twice is refused by the declared constraint.
 */
@Entity
@Table(name = "repository_file_product", schema = "psa", uniqueConstraints = @UniqueConstraint(columnNames = { "repository_file_oid", "product_oid" }))
public class RepositoryFileProduct implements Serializable {

	private Integer repositoryFileProductOid;
	private Product product;
	private RepositoryFile repositoryFile;

	public RepositoryFileProduct() {
	}

	// Leaves the id null for the sequence to fill on persist; both arguments need to be non-null
	// before flush because their join columns are declared non-null.
	public RepositoryFileProduct(Product product, RepositoryFile repositoryFile) {
		super();
		this.product = product;
		this.repositoryFile = repositoryFile;
	}

	/**
	 * @return the repositoryFileProductOid
	 */
	@SequenceGenerator(name = "generator", sequenceName = "psa.repository_file_product_repository_file_product_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "repository_file_product_oid", unique = true, nullable = false)
	public Integer getRepositoryFileProductOid() {
		return this.repositoryFileProductOid;
	}

	/**
	 * @param repositoryFileProductOid the repositoryFileProductOid to set
	 */
	public void setRepositoryFileProductOid(Integer repositoryFileProductOid) {
		this.repositoryFileProductOid = repositoryFileProductOid;
	}

	/**
	 * @return the product
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_oid", nullable = false)
	public Product getProduct() {
		return this.product;
	}

	/**
	 * @param product the product to set
	 */
	public void setProduct(Product product) {
		this.product = product;
	}

	/**
	 * @return the repositoryFile
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "repository_file_oid", nullable = false)
	public RepositoryFile getRepositoryFile() {
		return this.repositoryFile;
	}

	/**
	 * @param repositoryFile the repositoryFile to set
	 */
	public void setRepositoryFile(RepositoryFile repositoryFile) {
		this.repositoryFile = repositoryFile;
	}
}
