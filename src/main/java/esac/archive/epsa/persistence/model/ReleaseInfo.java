/*
 * Maps a row of psa.release_info that describes one release and revision of a Dataset. It records
 * when that release and revision was ingested, when its proprietary period ends and any later
 * change to that end, together with a dictionary id, a pvv version string and an FTP release date.
 * The dataset link loads lazily, the getter annotations give property access, and the id is drawn
 * from a sequence.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

/**
 * Uniqueness spans five columns, not just dataset, release and revision. For example, two rows for
 * release 1 revision 0 of one dataset are both accepted if their ingestion dates differ, and only
 * a row that matches an existing one in all five columns is rejected.
 */
@Entity
@Table(name = "release_info", schema = "psa", uniqueConstraints = @UniqueConstraint(columnNames = { "dataset_oid",
		"release", "revision", "ingestion_date", "proprietary_end" }))
public class ReleaseInfo implements Serializable {

	private Integer releaseInfoOid;

	private Dataset dataset;

	private Integer release;

	private Integer revision;

	private Date ingestionDate;

	private String psaDictionaryId;

	private String pvvVersion;

	private Date ftpReleaseDate;

	private Date proprietaryEnd;

	private Date proprietaryEndModified;

	public ReleaseInfo() {
		super();
	}

	// Takes exactly the fields whose columns are not null, so an instance built here can be
	// persisted as it is, provided none of the arguments is null.
	public ReleaseInfo(Dataset dataset, Integer release, Integer revision, Date ingestionDate, Date proprietaryEnd) {
		super();
		this.dataset = dataset;
		this.release = release;
		this.revision = revision;
		this.ingestionDate = ingestionDate;
		this.proprietaryEnd = proprietaryEnd;
	}

	// The parameter order differs from the field order: proprietaryEndModified follows
	// proprietaryEnd, and ftpReleaseDate comes last, after the two strings.
	public ReleaseInfo(Dataset dataset, Integer release, Integer revision, Date ingestionDate, Date proprietaryEnd,
			Date proprietaryEndModified, String psaDictionaryId, String pvvVersion, Date ftpReleaseDate) {
		super();
		this.dataset = dataset;
		this.release = release;
		this.revision = revision;
		this.ingestionDate = ingestionDate;
		this.proprietaryEnd = proprietaryEnd;
		this.proprietaryEndModified = proprietaryEndModified;
		this.psaDictionaryId = psaDictionaryId;
		this.pvvVersion = pvvVersion;
		this.ftpReleaseDate = ftpReleaseDate;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.release_info_release_info_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "release_info_oid", unique = true, nullable = false)
	public Integer getReleaseInfoOid() {
		return this.releaseInfoOid;
	}

	public void setReleaseInfoOid(Integer releaseInfoOid) {
		this.releaseInfoOid = releaseInfoOid;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "dataset_oid", nullable = false)
	public Dataset getDataset() {
		return this.dataset;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	// This is a boxed Integer, so null can be set in memory, but the not-null column rejects it at
	// flush; revision behaves the same way.
	@Column(name = "release", nullable = false)
	public Integer getRelease() {
		return this.release;
	}

	public void setRelease(Integer release) {
		this.release = release;
	}

	@Column(name = "revision", nullable = false)
	public Integer getRevision() {
		return this.revision;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	// The TIMESTAMP mapping keeps the time of day, and ingestion_date is part of the unique key,
	// so even a difference only in time of day makes a new row distinct.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ingestion_date", nullable = false, length = 8)
	public Date getIngestionDate() {
		return this.ingestionDate;
	}

	public void setIngestionDate(Date ingestionDate) {
		this.ingestionDate = ingestionDate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "proprietary_end", nullable = false, length = 8)
	public Date getProprietaryEnd() {
		return this.proprietaryEnd;
	}

	public void setProprietaryEnd(Date proprietaryEnd) {
		this.proprietaryEnd = proprietaryEnd;
	}

	// Nullable, unlike proprietaryEnd, and not part of the unique key, so changing this value
	// never conflicts with another row.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "proprietary_end_modified", length = 8)
	public Date getProprietaryEndModified() {
		return proprietaryEndModified;
	}

	public void setProprietaryEndModified(Date proprietaryEndModified) {
		this.proprietaryEndModified = proprietaryEndModified;
	}

	// The column length limits this value to 16 characters; the pvv version below allows 8.
	@Column(name = "psa_dictionary_id", length = 16)
	public String getPsaDictionaryId() {
		return psaDictionaryId;
	}

	public void setPsaDictionaryId(String psaDictionaryId) {
		this.psaDictionaryId = psaDictionaryId;
	}

	/**
	 * @return the pvvVersion
	 */
	@Column(name = "pvv_version", length = 8)
	public String getPvvVersion() {
		return pvvVersion;
	}

	/**
	 * @param pvvVersion
	 *            the pvvVersion to set
	 */
	public void setPvvVersion(String pvvVersion) {
		this.pvvVersion = pvvVersion;
	}

	/**
	 * @return the ftpReleaseDate
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ftp_release_date", length = 8)
	public Date getFtpReleaseDate() {
		return ftpReleaseDate;
	}

	public void setFtpReleaseDate(Date ftpReleaseDate) {
		this.ftpReleaseDate = ftpReleaseDate;
	}

}
