/*
 * Maps one row of psa.product_pointer, a link row that pairs one Product with one RepositoryFile.
 * The mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through the getter and setter pairs. Both links load lazily, and the id is drawn from a database
 * sequence.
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
 * The table constraint rejects a second row for the same product and repository file pair, so
 * linking them twice fails once the insert reaches the database.
 */
@Entity
@Table(name = "product_pointer", schema = "psa", uniqueConstraints = @UniqueConstraint(columnNames = { "product_oid",
		"repository_file_oid" }))
public class ProductPointer implements Serializable {

	private Integer productPointerOid;
	private Product product;
	private RepositoryFile repositoryFile;

	public ProductPointer() {
	}

	// Leaves the id null; the provider fills it from the sequence when the entity is persisted.
	// Both arguments must be non-null by flush time, because both join columns are declared not
	// null.
	public ProductPointer(Product product, RepositoryFile repositoryFile) {
		this.product = product;
		this.repositoryFile = repositoryFile;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.product_pointer_product_pointer_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "product_pointer_oid", unique = true, nullable = false)
	public Integer getProductPointerOid() {
		return productPointerOid;
	}

	public void setProductPointerOid(Integer productPointerOid) {
		this.productPointerOid = productPointerOid;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_oid", nullable = false)
	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "repository_file_oid", nullable = false)
	public RepositoryFile getRepositoryFile() {
		return repositoryFile;
	}

	public void setRepositoryFile(RepositoryFile repositoryFile) {
		this.repositoryFile = repositoryFile;
	}

}
