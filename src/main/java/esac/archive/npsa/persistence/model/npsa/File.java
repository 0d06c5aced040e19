/*
 * Maps one row of npsa.file, a file of a Dataset stored under a path and a filename, with its type
 * and size. The filename and path are unique as a pair, so the same filename may recur under
 * different paths. The file owns its link to the dataset, while its products set mirrors a
 * many-to-many link owned by the files property of Product.
 */
package esac.archive.npsa.persistence.model.npsa;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "file",
schema = "npsa", 
uniqueConstraints = @UniqueConstraint(columnNames = { "filename", "path" }))

public class File implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long fileOid;
	private Dataset dataset;
	private String path;
	private String filename;
	private String type;
	private Long size;
	// Empty by default. The seven-argument constructor replaces it with the caller's set, which
	// may be null.
	private Set<Product> products = new HashSet<Product>(0);

	public File() {
	}

	public File(Long fileOid, Dataset dataset, String path, String filename, String type, Long size) {
		this.fileOid = fileOid;
		this.dataset = dataset;
		this.path = path;
		this.filename = filename;
		this.type = type;
		this.size = size;
	}

	public File(Long fileOid, Dataset dataset, String path, String filename, String type, Long size, Set<Product> products) {
		this.fileOid = fileOid;
		this.dataset = dataset;
		this.path = path;
		this.filename = filename;
		this.type = type;
		this.products = products;
		this.size = size;
	}

	// The key is drawn from the npsa.file_file_oid_seq sequence when the entity is persisted.
	@SequenceGenerator(name = "generator", sequenceName = "npsa.file_file_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "file_oid", unique = true, nullable = false)
	public Long getFileOid() {
		return this.fileOid;
	}

	public void setFileOid(Long fileOid) {
		this.fileOid = fileOid;
	}

	// This is the owning side of Dataset.files: setting it is what writes dataset_oid, which must
	// be non-null before flush. The dataset is loaded lazily on first access.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "dataset_oid", nullable = false)
	public Dataset getDataset() {
		return this.dataset;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	@Column(name = "path", nullable = false, length = 0)
	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Column(name = "filename", nullable = false, length = 0)
	public String getFilename() {
		return this.filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	@Column(name = "type", nullable = false, length = 0)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(name = "size", nullable = false, length = 0)
	public Long getSize() {
		return this.size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	// This is the inverse side, so changes to this set alone are not saved; a file is linked by
	// adding it to a Product's files.
	@ManyToMany(fetch = FetchType.LAZY, mappedBy = "files")
	public Set<Product> getProducts() {
		return this.products;
	}

	public void setProducts(Set<Product> products) {
		this.products = products;
	}

}
