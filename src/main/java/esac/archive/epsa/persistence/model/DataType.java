/*
 * Maps ingestion.data_type rows, each identified by a mission name, dataset id, release and
 * revision, all of them required, together with the ingestion logs that point back at the row. The
 * four-argument constructor covers exactly the non-null columns and leaves the log set empty; the
 * five-argument one also supplies the set. The id comes from the ingestion sequence when the
 * entity is persisted.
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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "data_type", schema = "ingestion")
public class DataType implements Serializable {

	/**
	 * A fixed serial version lets serialized instances keep deserializing after compatible changes
	 * to the class.
	 */
	private static final long serialVersionUID = 1L;
	private Integer dataTypeOid;
	private String missionName;
	private String datasetId;
	private Integer release;
	private Integer revision;
	private Set<IngestionLog> ingestionLogs = new HashSet<IngestionLog>(0);
	private Set<ImportLog> importLogs = new HashSet<ImportLog>(0);

	public DataType() {
	}

	public DataType(String missionName, String datasetId, Integer release,
			Integer revision) {
		this.missionName = missionName;
		this.datasetId = datasetId;
		this.release = release;
		this.revision = revision;
	}

	/**
	 * Takes the log set first and stores that same instance; passing null leaves the collection
	 * null instead of the empty default.
	 */
	public DataType(Set<IngestionLog> ingestionLogs, String missionName,
			String datasetId, Integer release, Integer revision) {
		this.missionName = missionName;
		this.datasetId = datasetId;
		this.release = release;
		this.revision = revision;
		this.ingestionLogs = ingestionLogs;
	}

	@SequenceGenerator(name = "generator", sequenceName = "ingestion.data_type_data_type_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "data_type_oid", unique = true, nullable = false)
	public Integer getDataTypeOid() {
		return this.dataTypeOid;
	}

	public void setDataTypeOid(Integer dataTypeOid) {
		this.dataTypeOid = dataTypeOid;
	}

	@Column(name = "mission_name", nullable = false, length = 60)
	public String getMissionName() {
		return this.missionName;
	}

	public void setMissionName(String missionName) {
		this.missionName = missionName;
	}

	@Column(name = "dataset_id", nullable = false, length = 150)
	public String getDatasetId() {
		return this.datasetId;
	}

	public void setDatasetId(String datasetId) {
		this.datasetId = datasetId;
	}

	/**
	 * release and revision are mandatory columns, but no Java code checks them here; a null is
	 * rejected only when the row is flushed, by the provider or by the database.
	 */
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

	/**
	 * Inverse side keyed by IngestionLog's dataType property. It is loaded lazily on first access,
	 * and changes made only to this set are not written.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataType")
	public Set<IngestionLog> getIngestionLogs() {
		return this.ingestionLogs;
	}

	public void setIngestionLogs(Set<IngestionLog> ingestionLogs) {
		this.ingestionLogs = ingestionLogs;
	}

	/**
	 * Inverse side keyed by ImportLog's dataType property: the imported files of this data type.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataType")
	public Set<ImportLog> getImportLogs() {
		return this.importLogs;
	}

	public void setImportLogs(Set<ImportLog> importLogs) {
		this.importLogs = importLogs;
	}

}
