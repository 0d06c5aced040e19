/*
 * Maps ingestion.file_status, a lookup table of uniquely named statuses, each with a required
 * description of up to 200 characters. IngestionLog and IngestionHistoricalLog rows point at a
 * status through a status_oid column. The set here is the lazy inverse view of the IngestionLog
 * links only.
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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "file_status", schema = "ingestion", uniqueConstraints = @UniqueConstraint(columnNames = "status"))
public class FileStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer statusOid;
	private String status;
	private String description;
	private Set<IngestionLog> ingestionLogs = new HashSet<IngestionLog>(0);

	public FileStatus() {
	}

	/**
	 * This constructor takes the set last, while the DataType and FileFormat constructors take it
	 * first. Passing null replaces the empty default, and getIngestionLogs then returns null.
	 */
	public FileStatus(String status, String description, Set<IngestionLog> ingestionLogs) {
		this.status = status;
		this.description = description;
		this.ingestionLogs = ingestionLogs;
	}

	public FileStatus(String status, String description) {
		this.status = status;
		this.description = description;
	}

	/**
	 * The column is named status_oid, the same name IngestionLog and IngestionHistoricalLog use
	 * for their join column.
	 */
	@SequenceGenerator(name="generator", sequenceName="ingestion.file_status_status_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "status_oid", unique = true, nullable = false)
	public Integer getStatusOid() {
		return this.statusOid;
	}

	public void setStatusOid(Integer statusOid) {
		this.statusOid = statusOid;
	}

	/**
	 * Status names are unique, so a lookup by name finds at most one row.
	 */
	@Column(name = "status", unique = true, nullable = false, length = 60)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Column(name = "description", nullable = false, length = 200)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fileStatus")
	public Set<IngestionLog> getIngestionLogs() {
		return this.ingestionLogs;
	}

	public void setIngestionLogs(Set<IngestionLog> ingestionLogs) {
		this.ingestionLogs = ingestionLogs;
	}

}
