/*
 * Maps psa.dataset rows, each keyed by a generated oid and by a unique dataset_id string and tied
 * to one mission. Besides descriptive, time-range, size and repository columns, it exposes nine
 * lazily loaded one-to-many collections. Each collection is the inverse of a dataset property on
 * the child entity, so the child rows hold the foreign keys. Only the reference-dataset and
 * dataset-instrument collections cascade save and update through Hibernate; other children must be
 * saved on their own.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * dataset_id is declared unique both here and on its column, which is one constraint stated twice;
 * inserting a second dataset with an existing dataset_id fails at flush.
 */
@Entity
@Table(name = "dataset", schema = "psa", uniqueConstraints = @UniqueConstraint(columnNames = { "dataset_id" }))
public class Dataset implements Serializable {

	// Null until the psa sequence assigns a value when the entity is persisted.
	private Integer datasetOid;
	private Mission mission;
	private String datasetId;
	private String confidenceLevelNote;
	private String description;
	private String name;
	private Date releaseDate;
	private Date startTime;
	private Date stopTime;
	private Long numberOfProducts;
	private String access;
	private Integer maximumRelease;
	private String repositoryPath;
	private Long repositorySize;
	// Each collection starts as an empty HashSet so that an unsaved dataset can be iterated and
	// added to. The full constructor and the setters replace these with the caller's own set
	// instances.
	private Set<RepositoryFile> repositoryFiles = new HashSet<RepositoryFile>(0);
	private Set<DataSupplier> dataSuppliers = new HashSet<DataSupplier>(0);
	private Set<DatasetUserAccess> datasetUserAccesses = new HashSet<DatasetUserAccess>(
			0);
	private Set<DataProducer> dataProducers = new HashSet<DataProducer>(0);
	private Set<ReferenceDataset> referenceDatasets = new HashSet<ReferenceDataset>(
			0);
	private Set<Product> products = new HashSet<Product>(0);
	private Set<DatasetInstrument> datasetInstruments = new HashSet<DatasetInstrument>(
			0);
	private Set<ReleaseInfo> releaseInfos = new HashSet<ReleaseInfo>(0);
	private Set<DatasetGroupAccess> datasetGroupAccesses = new HashSet<DatasetGroupAccess>(
			0);

	public Dataset() {
	}

	// Sets exactly the columns mapped as non-nullable: mission, dataset_id, confidence level note,
	// description, name, release date, maximum release, repository path and repository size. Start
	// and stop times, product count and access stay null, and every collection stays empty.
	public Dataset(Mission mission, String datasetId,
			String confidenceLevelNote, String description, String name,
			Date releaseDate, Integer maximumRelease, String repositoryPath,
			Long repositorySize) {
		this.mission = mission;
		this.datasetId = datasetId;
		this.confidenceLevelNote = confidenceLevelNote;
		this.description = description;
		this.name = name;
		this.releaseDate = releaseDate;
		this.maximumRelease = maximumRelease;
		this.repositoryPath = repositoryPath;
		this.repositorySize = repositorySize;
	}

	// Assigns every field and keeps the caller's sets by reference; a null set argument leaves
	// that collection null rather than empty.
	public Dataset(Mission mission, String datasetId,
			String confidenceLevelNote, String description, String name,
			Date releaseDate, Date startTime, Date stopTime,
			Long numberOfProducts, String access, Integer maximumRelease,
			String repositoryPath, Long repositorySize,
			Set<RepositoryFile> repositoryFiles,
			Set<DataSupplier> dataSuppliers,
			Set<DatasetUserAccess> datasetUserAccesses,
			Set<DataProducer> dataProducers,
			Set<ReferenceDataset> referenceDatasets, Set<Product> products,
			Set<DatasetInstrument> datasetInstruments,
			Set<ReleaseInfo> releaseInfos,
			Set<DatasetGroupAccess> datasetGroupAccesses) {
		this.mission = mission;
		this.datasetId = datasetId;
		this.confidenceLevelNote = confidenceLevelNote;
		this.description = description;
		this.name = name;
		this.releaseDate = releaseDate;
		this.startTime = startTime;
		this.stopTime = stopTime;
		this.numberOfProducts = numberOfProducts;
		this.access = access;
		this.maximumRelease = maximumRelease;
		this.repositoryPath = repositoryPath;
		this.repositorySize = repositorySize;
		this.repositoryFiles = repositoryFiles;
		this.dataSuppliers = dataSuppliers;
		this.datasetUserAccesses = datasetUserAccesses;
		this.dataProducers = dataProducers;
		this.referenceDatasets = referenceDatasets;
		this.products = products;
		this.datasetInstruments = datasetInstruments;
		this.releaseInfos = releaseInfos;
		this.datasetGroupAccesses = datasetGroupAccesses;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.dataset_dataset_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "dataset_oid", unique = true, nullable = false)
	public Integer getDatasetOid() {
		return this.datasetOid;
	}

	public void setDatasetOid(Integer datasetOid) {
		this.datasetOid = datasetOid;
	}

	// Lazy and required: the mission must be set before flush, and reading it from a detached
	// dataset works only if it was loaded while the session was open.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "mission_oid", nullable = false)
	public Mission getMission() {
		return this.mission;
	}

	public void setMission(Mission mission) {
		this.mission = mission;
	}

	@Column(name = "dataset_id", unique = true, nullable = false, length = 40)
	public String getDatasetId() {
		return this.datasetId;
	}

	public void setDatasetId(String datasetId) {
		this.datasetId = datasetId;
	}

	// No length is given here or on description, so generated DDL uses the JPA default length of
	// 255.
	@Column(name = "confidence_level_note", nullable = false)
	public String getConfidenceLevelNote() {
		return this.confidenceLevelNote;
	}

	public void setConfidenceLevelNote(String confidenceLevelNote) {
		this.confidenceLevelNote = confidenceLevelNote;
	}

	@Column(name = "description", nullable = false)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "name", nullable = false, length = 60)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// release_date is required, while start_time and stop_time may be null; all three keep both
	// the date and the time of day.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "release_date", nullable = false, length = 8)
	public Date getReleaseDate() {
		return this.releaseDate;
	}

	public void setReleaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "start_time", length = 8)
	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "stop_time", length = 8)
	public Date getStopTime() {
		return this.stopTime;
	}

	public void setStopTime(Date stopTime) {
		this.stopTime = stopTime;
	}

	@Column(name = "number_of_products")
	public Long getNumberOfProducts() {
		return this.numberOfProducts;
	}

	public void setNumberOfProducts(Long numberOfProducts) {
		this.numberOfProducts = numberOfProducts;
	}

	@Column(name = "access", length = 32)
	public String getAccess() {
		return this.access;
	}

	public void setAccess(String access) {
		this.access = access;
	}

	// maximum_release and repository_size use wrapper types, so Java accepts null for them, but
	// their columns are non-nullable and a null fails when the row is written.
	@Column(name = "maximum_release", nullable = false)
	public Integer getMaximumRelease() {
		return this.maximumRelease;
	}

	public void setMaximumRelease(Integer maximumRelease) {
		this.maximumRelease = maximumRelease;
	}

	@Column(name = "repository_path", nullable = false, length = 200)
	public String getRepositoryPath() {
		return this.repositoryPath;
	}

	public void setRepositoryPath(String repositoryPath) {
		this.repositoryPath = repositoryPath;
	}

	@Column(name = "repository_size", nullable = false)
	public Long getRepositorySize() {
		return this.repositorySize;
	}

	public void setRepositorySize(Long repositorySize) {
		this.repositorySize = repositorySize;
	}

	// Inverse side keyed by RepositoryFile's dataset property. It fills lazily on first access,
	// and edits made only to this set are not stored, so set dataset on each file.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	public Set<RepositoryFile> getRepositoryFiles() {
		return this.repositoryFiles;
	}

	public void setRepositoryFiles(Set<RepositoryFile> repositoryFiles) {
		this.repositoryFiles = repositoryFiles;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	public Set<DataSupplier> getDataSuppliers() {
		return this.dataSuppliers;
	}

	public void setDataSuppliers(Set<DataSupplier> dataSuppliers) {
		this.dataSuppliers = dataSuppliers;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	public Set<DatasetUserAccess> getDatasetUserAccesses() {
		return this.datasetUserAccesses;
	}

	public void setDatasetUserAccesses(
			Set<DatasetUserAccess> datasetUserAccesses) {
		this.datasetUserAccesses = datasetUserAccesses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	public Set<DataProducer> getDataProducers() {
		return this.dataProducers;
	}

	public void setDataProducers(Set<DataProducer> dataProducers) {
		this.dataProducers = dataProducers;
	}

	// SAVE_UPDATE makes Hibernate save or update each ReferenceDataset in this set whenever the
	// dataset is saved or updated. The foreign key still comes from each child's own dataset
	// property, so that property must point to this dataset as well.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	@Cascade( { CascadeType.SAVE_UPDATE })
	public Set<ReferenceDataset> getReferenceDatasets() {
		return this.referenceDatasets;
	}

	public void setReferenceDatasets(Set<ReferenceDataset> referenceDatasets) {
		this.referenceDatasets = referenceDatasets;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	public Set<Product> getProducts() {
		return this.products;
	}

	public void setProducts(Set<Product> products) {
		this.products = products;
	}

	// Same cascade as the reference datasets: a new DatasetInstrument added here is stored along
	// with the dataset, as long as its dataset property refers to this object.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	@Cascade( { CascadeType.SAVE_UPDATE })
	public Set<DatasetInstrument> getDatasetInstruments() {
		return this.datasetInstruments;
	}

	public void setDatasetInstruments(
			Set<DatasetInstrument> datasetInstruments) {
		this.datasetInstruments = datasetInstruments;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	public Set<ReleaseInfo> getReleaseInfos() {
		return this.releaseInfos;
	}

	public void setReleaseInfos(Set<ReleaseInfo> releaseInfos) {
		this.releaseInfos = releaseInfos;
	}

	// Holds the DatasetGroupAccess rows whose dataset_oid matches this dataset. There is no
	// cascade, so new rows must be saved directly.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	public Set<DatasetGroupAccess> getDatasetGroupAccesses() {
		return this.datasetGroupAccesses;
	}

	public void setDatasetGroupAccesses(
			Set<DatasetGroupAccess> datasetGroupAccesses) {
		this.datasetGroupAccesses = datasetGroupAccesses;
	}

}
