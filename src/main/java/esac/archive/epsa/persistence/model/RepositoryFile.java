/*
 * Maps one row of the psa.repository_file table to a JPA entity that ties a stored file to its
 * dataset and to the products, browse images and pointers that refer back to it. The mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through the
 * getter and setter pairs rather than through the fields. The id is drawn from a database sequence
 * on persist, so neither constructor sets it. The three child sets are the inverse side of their
 * relations, each keyed by the child's repositoryFile property.
 */
package esac.archive.epsa.persistence.model;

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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The declared unique constraint forbids two rows with the same file name and path in one dataset,
 * while the same name and path under two datasets is allowed, e.g. (a.dat, /x, 1) and (a.dat, /x,
 * 2).
 */
@Entity
@Table(name = "repository_file", schema = "psa", uniqueConstraints =
@UniqueConstraint(columnNames =
{ "file_name", "file_path", "dataset_oid" }))
public class RepositoryFile implements Serializable {

	private Integer repositoryFileOid;
	private Dataset dataset;
	private String fileName;
	private String fileType;
	private String filePath;
	private Integer fileSize;
	private String pdsFolder;
	private Integer release;
	private Integer revision;
	// Starts as an empty set so a new instance can be iterated or added to without a null check; a
	// loaded entity gets its set from the provider through the setter.
	private Set<RepositoryFileProduct> repositoryFileProducts = new HashSet<>(0);
	private Set<ProductBrowseImage> productBrowseImages = new HashSet<>(0);
	private Set<ProductPointer> productPointers = new HashSet<>(0);

	public RepositoryFile() {
	}

	// Sets every column-backed property except the id, which the sequence fills on persist; the
	// three child sets keep their empty defaults.
	public RepositoryFile(Dataset dataset, String fileName, String fileType, String filePath, Integer fileSize, String pdsFolder, Integer release,
			Integer revision) {
		super();
		this.dataset = dataset;
		this.fileName = fileName;
		this.fileType = fileType;
		this.filePath = filePath;
		this.fileSize = fileSize;
		this.pdsFolder = pdsFolder;
		this.release = release;
		this.revision = revision;
	}

	// Like the shorter constructor, but stores the caller's three sets as given in place of the
	// empty defaults, so a null argument leaves that property null.
	public RepositoryFile(Dataset dataset, String fileName, String fileType, String filePath, Integer fileSize, String pdsFolder, Integer release,
			Integer revision, Set<RepositoryFileProduct> repositoryFileProducts, Set<ProductBrowseImage> productBrowseImages, Set<ProductPointer> productPointers) {
		this.dataset = dataset;
		this.fileName = fileName;
		this.fileType = fileType;
		this.filePath = filePath;
		this.fileSize = fileSize;
		this.pdsFolder = pdsFolder;
		this.release = release;
		this.revision = revision;
		this.repositoryFileProducts = repositoryFileProducts;
		this.productBrowseImages = productBrowseImages;
		this.productPointers = productPointers;
	}

	/**
	 * @return the repositoryFileOid
	 */
	@SequenceGenerator(name = "generator", sequenceName = "psa.repository_file_repository_file_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "repository_file_oid", unique = true, nullable = false)
	public Integer getRepositoryFileOid() {
		// Null until the entity is persisted, when the value is drawn from the repository_file_oid
		// sequence through the generator declared above.
		return this.repositoryFileOid;
	}

	/**
	 * @param repositoryFileOid the repositoryFileOid to set
	 */
	public void setRepositoryFileOid(Integer repositoryFileOid) {
		this.repositoryFileOid = repositoryFileOid;
	}

	/**
	 * @return the dataset
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "dataset_oid", nullable = false)
	public Dataset getDataset() {
		// Loaded lazily, so the dataset's own fields are fetched on first access; the join column
		// is non-null, so a file must have a dataset before it is flushed.
		return this.dataset;
	}

	/**
	 * @param dataset the dataset to set
	 */
	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	/**
	 * @return the fileName
	 */
	@Column(name = "file_name", nullable = false, length = 80)
	public String getFileName() {
		return this.fileName;
	}

	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return the fileType
	 */
	@Column(name = "file_type", nullable = false, length = 80)
	public String getFileType() {
		return this.fileType;
	}

	/**
	 * @param fileType the fileType to set
	 */
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	/**
	 * @return the filePath
	 */
	@Column(name = "file_path", nullable = false, length = 200)
	public String getFilePath() {
		return this.filePath;
	}

	/**
	 * @param filePath the filePath to set
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * @return the fileSize
	 */
	@Column(name = "file_size", nullable = false)
	public Integer getFileSize() {
		// A non-null Integer, so values above 2147483647 cannot be held.
		return this.fileSize;
	}

	/**
	 * @param fileSize the fileSize to set
	 */
	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * @return the pdsFolder
	 */
	@Column(name = "pds_folder", nullable = false, length = 40)
	public String getPdsFolder() {
		return this.pdsFolder;
	}

	/**
	 * @param pdsFolder the pdsFolder to set
	 */
	public void setPdsFolder(String pdsFolder) {
		this.pdsFolder = pdsFolder;
	}

	/**
	 * @return the release
	 */
	@Column(name = "release", nullable = false)
	public Integer getRelease() {
		return this.release;
	}

	/**
	 * @param release the release to set
	 */
	public void setRelease(Integer release) {
		this.release = release;
	}

	/**
	 * @return the revision
	 */
	@Column(name = "revision", nullable = false)
	public Integer getRevision() {
		return this.revision;
	}

	/**
	 * @param revision the revision to set
	 */
	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	/**
	 * @return the repositoryFileProducts
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "repositoryFile")
	public Set<RepositoryFileProduct> getRepositoryFileProducts() {
		// Inverse side: the link is stored through each RepositoryFileProduct's repositoryFile
		// reference, so adding an element here without setting that reference on the child writes
		// nothing to the database.
		return this.repositoryFileProducts;
	}

	/**
	 * @param repositoryFileProducts the repositoryFileProducts to set
	 */
	public void setRepositoryFileProducts(Set<RepositoryFileProduct> repositoryFileProducts) {
		this.repositoryFileProducts = repositoryFileProducts;
	}

	/**
	 * @return the productBrowseImages
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "repositoryFile")
	public Set<ProductBrowseImage> getProductBrowseImages() {
		// Inverse side as well, keyed by the repositoryFile property of each browse image and read
		// lazily on first access.
		return this.productBrowseImages;
	}

	/**
	 * @param productBrowseImages the productBrowseImages to set
	 */
	public void setProductBrowseImages(Set<ProductBrowseImage> productBrowseImages) {
		this.productBrowseImages = productBrowseImages;
	}

	/**
	 * @return the productPointers
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "repositoryFile")
	public Set<ProductPointer> getProductPointers() {
		return this.productPointers;
	}

	/**
	 * @param productPointers the productPointers to set
	 */
	public void setProductPointers(Set<ProductPointer> productPointers) {
		this.productPointers = productPointers;
	}
}
