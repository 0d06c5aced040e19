/*
 * Maps one row of ingestion.file_status, a unique status name with a description, as a JPA entity
 * with getter-based mapping. Each IngestionLog refers to one status through status_oid, and this
 * class exposes the reverse set of those logs, fetched lazily.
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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "file_status", schema = "ingestion", uniqueConstraints = @UniqueConstraint(columnNames = { "status" }))
public class FileStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer statusOid;
	private String status;
	private String description;
	// Empty by default, so a freshly built status never returns null here unless a null set is
	// passed to the three-argument constructor or the setter.
	private Set<IngestionLog> ingestionLogs = new HashSet<>(0);

	public FileStatus() {
	}

	public FileStatus(String status, String description, Set<IngestionLog> ingestionLogs) {
		this.status = status;
		this.description = description;
		this.ingestionLogs = ingestionLogs;
	}

	public FileStatus(String status, String description) {
		this.status = status;
		this.description = description;
	}

	// The id comes from the database sequence when the entity is persisted and stays null before
	// then.
	@SequenceGenerator(name = "generator", sequenceName = "ingestion.file_status_status_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "status_oid", unique = true, nullable = false)
	public Integer getStatusOid() {
		return this.statusOid;
	}

	public void setStatusOid(Integer statusOid) {
		this.statusOid = statusOid;
	}

	// Uniqueness is declared both on the column and in the table constraint. Saving a second
	// status with an existing name is rejected by the database when the row is written.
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
