/*
 * Maps a row of ingestion.data_type, which describes a dataset by mission name, dataset id,
 * release and revision, all of them required. IngestionLog and ImportLog rows reference it through
 * their dataType property. The two sets here are the lazily loaded inverse views of those links.
 * Annotations on the getters give property access, so every persisted value passes through these
 * accessors.
 */
package esac.archive.npsa.persistence.model.ingestion;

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

	private static final long serialVersionUID = 1L;
	private Integer dataTypeOid;
	private String missionName;
	private String datasetId;
	private Integer release;
	private Integer revision;
	/**
	 * Both sets start empty. The four-argument constructor keeps both defaults. The five-argument
	 * one replaces only ingestionLogs, so importLogs stays an empty set.
	 */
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

	public DataType(Set<IngestionLog> ingestionLogs, String missionName,
			String datasetId, Integer release, Integer revision) {
		this.missionName = missionName;
		this.datasetId = datasetId;
		this.release = release;
		this.revision = revision;
		this.ingestionLogs = ingestionLogs;
	}

	/**
	 * The key is assigned from this table's own sequence when the entity is persisted. A new
	 * instance holds null until then.
	 */
	@SequenceGenerator(name="generator", sequenceName="ingestion.data_type_data_type_oid_seq")
	@Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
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
	 * Release and revision are boxed Integers mapped to non-null columns, so a null left in either
	 * cannot be stored.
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
	 * Example: after log.setDataType(dt) and a flush, the log's data_type_oid holds dt's key. On
	 * an already loaded dt, this set does not show the new log until it is added by hand or the
	 * entity is reloaded.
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
