/*
 * Maps one row of the npsa.dataset table to a JPA entity, linking it up to the Instrument it
 * belongs to and down to its files, products and publications. The mapping annotations sit on the
 * getters, so the provider reads and writes state through these accessors rather than through the
 * fields. Instrument, files, products and publications are all fetched lazily. Only the
 * publications link is owned here, through the dataset_publication join table, while the file and
 * product sets mirror links held on those entities.
 */
package esac.archive.npsa.persistence.model.npsa;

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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "dataset",
		schema = "npsa"
		, uniqueConstraints = @UniqueConstraint(columnNames = "dataset_id") 
)
public class Dataset implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long datasetOid;
	private Instrument instrument;
	private String datasetId;
	private Integer release;
	private Integer revision;
	private Date publishingDate;
	private Long size;
	private String description;
	private Date startTime;
	private Date stopTime;
	private Date proprietaryEnd;
	private Date ftpReleaseDate;
	/**
	 * These start as empty sets so a new Dataset can be filled without null checks. The full
	 * constructor replaces them with whatever sets it is given, null included.
	 */
	private Set<Publication> publications = new HashSet<Publication>(0);
	private Set<File> files = new HashSet<File>(0);
	private Set<Product> products = new HashSet<Product>(0);

	public Dataset() {
	}

	/**
	 * Leaves proprietaryEnd and ftpReleaseDate null and keeps the empty association sets, so those
	 * two dates can be set only through their setters.
	 */
	public Dataset(Long datasetOid, Instrument instrument, String datasetId, Integer release, Integer revision,
			Date publishingDate, Long size, String description, Date startTime, Date stopTime) {
		this.datasetOid = datasetOid;
		this.instrument = instrument;
		this.datasetId = datasetId;
		this.release = release;
		this.revision = revision;
		this.publishingDate = publishingDate;
		this.startTime = startTime;
		this.stopTime = stopTime;
		this.size = size;
		this.description = description;
	}

	/**
	 * Keeps the caller's sets as they are, so later changes to those sets also change this
	 * entity's associations.
	 */
	public Dataset(Long datasetOid, Instrument instrument, String datasetId, Integer release, Integer revision,
			Date publishingDate, Long size, String description, Date startTime, Date stopTime, Set<Publication> publications,
			Set<File> files, Set<Product> products) {
		this.datasetOid = datasetOid;
		this.instrument = instrument;
		this.datasetId = datasetId;
		this.release = release;
		this.revision = revision;
		this.publishingDate = publishingDate;
		this.startTime = startTime;
		this.stopTime = stopTime;
		this.publications = publications;
		this.files = files;
		this.products = products;
		this.size = size;
		this.description = description;
	}

	/**
	 * The key is drawn from the npsa.dataset_dataset_oid_seq database sequence when the entity is
	 * persisted.
	 */
	@SequenceGenerator(name="generator", sequenceName="npsa.dataset_dataset_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "dataset_oid", unique = true, nullable = false)
	public Long getDatasetOid() {
		return this.datasetOid;
	}

	public void setDatasetOid(Long datasetOid) {
		this.datasetOid = datasetOid;
	}

	/**
	 * The Instrument is loaded on first access while a persistence context is open. Its join
	 * column is not nullable, so a dataset needs its instrument set before it is flushed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid", nullable = false)
	public Instrument getInstrument() {
		return this.instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	@Column(name = "dataset_id", unique = true, nullable = false, length = 0)
	public String getDatasetId() {
		return this.datasetId;
	}

	public void setDatasetId(String datasetId) {
		this.datasetId = datasetId;
	}

	@Column(name = "release", nullable = false, length = 0)
	public Integer getRelease() {
		return this.release;
	}

	public void setRelease(Integer release) {
		this.release = release;
	}

	@Column(name = "revision", nullable = false, length = 0)
	public Integer getRevision() {
		return this.revision;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	/**
	 * Stored as a DATE, so any time of day is dropped on write: a value of 14:30 on some day reads
	 * back as that day with no time part.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "publishing_date", nullable = false, length = 4)
	public Date getPublishingDate() {
		return this.publishingDate;
	}

	public void setPublishingDate(Date publishingDate) {
		this.publishingDate = publishingDate;
	}

	@Column(name = "size", nullable = false, length = 0)
	public Long getsize() {
		return this.size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	@Column(name = "description", unique = true, nullable = true, length = 0)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Mapped as a TIMESTAMP, unlike publishingDate, so the time of day is kept; the same holds for
	 * stopTime.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "start_time", nullable = false, length = 8)
	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "stop_time", nullable = false, length = 8)
	public Date getStopTime() {
		return this.stopTime;
	}

	public void setStopTime(Date stopTime) {
		this.stopTime = stopTime;
	}

	/**
	 * End of the proprietary period; the mirror upkeep of DatasetDAOImpl compares it with now.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "proprietary_end")
	public Date getProprietaryEnd() {
		return this.proprietaryEnd;
	}

	public void setProprietaryEnd(Date proprietaryEnd) {
		this.proprietaryEnd = proprietaryEnd;
	}

	/**
	 * When the dataset was released on the FTP mirror; null while it is not there.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ftp_release_date")
	public Date getFtpReleaseDate() {
		return this.ftpReleaseDate;
	}

	public void setFtpReleaseDate(Date ftpReleaseDate) {
		this.ftpReleaseDate = ftpReleaseDate;
	}

	/**
	 * This side owns the many-to-many link, so adding or removing a Publication here inserts or
	 * deletes a dataset_publication row on flush. The join columns are not updatable, so a link is
	 * changed by removing it and adding a new one, not by editing it.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "dataset_publication", schema = "npsa", joinColumns = {
			@JoinColumn(name = "dataset_oid", nullable = false, updatable = false) }, inverseJoinColumns = {
					@JoinColumn(name = "publication_oid", nullable = false, updatable = false) })
	public Set<Publication> getPublications() {
		return this.publications;
	}

	public void setPublications(Set<Publication> publications) {
		this.publications = publications;
	}

	/**
	 * This is the inverse of File.dataset, so changing only this set writes nothing; a file is
	 * moved by setting its dataset.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	public Set<File> getFiles() {
		return this.files;
	}

	public void setFiles(Set<File> files) {
		this.files = files;
	}

	/**
	 * This is the inverse of the dataset property on Product, so a product is linked by setting
	 * that property; edits to this set alone are not stored.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataset")
	public Set<Product> getProducts() {
		return this.products;
	}

	public void setProducts(Set<Product> products) {
		this.products = products;
	}

}
