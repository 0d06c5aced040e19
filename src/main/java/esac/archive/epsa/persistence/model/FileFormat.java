/*
 * Maps one row of ingestion.file_format, a unique format code with a description, as a JPA entity
 * whose mapping sits on the getters, so the provider reads and writes its state through these
 * accessors. IngestionLog rows point here through file_format_oid. The ingestionLogs set is the
 * reverse view of that link and is loaded lazily when first accessed inside an open persistence
 * context.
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
@Table(name = "file_format", schema = "ingestion", uniqueConstraints = @UniqueConstraint(columnNames = { "file_format" }))
public class FileFormat implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer fileFormatOid;
	private String fileFormat;
	private String description;
	// Starts as an empty set, so a new format reports no logs instead of null. The three-argument
	// constructor and the setter replace it with whatever set they are given.
	private Set<IngestionLog> ingestionLogs = new HashSet<>(0);

	public FileFormat() {
	}

	public FileFormat(String fileFormat, String description) {
		this.fileFormat = fileFormat;
		this.description = description;
	}

	public FileFormat(Set<IngestionLog> ingestionLogs, String fileFormat, String description) {
		this.fileFormat = fileFormat;
		this.description = description;
		this.ingestionLogs = ingestionLogs;
	}

	@SequenceGenerator(name = "generator", sequenceName = "ingestion.file_format_file_format_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")

	@Column(name = "file_format_oid", unique = true, nullable = false)
	public Integer getFileFormatOid() {
		return this.fileFormatOid;
	}

	public void setFileFormatOid(Integer fileFormatOid) {
		this.fileFormatOid = fileFormatOid;
	}

	@Column(name = "file_format", unique = true, nullable = false, length = 60)
	public String getFileFormat() {
		return this.fileFormat;
	}

	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}

	@Column(name = "description", nullable = false, length = 100)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	// This is the inverse side, keyed by IngestionLog.fileFormat. Adding a log to this set writes
	// no foreign key, so the IngestionLog itself must have its format set.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fileFormat")
	public Set<IngestionLog> getIngestionLogs() {
		return this.ingestionLogs;
	}

	public void setIngestionLogs(Set<IngestionLog> ingestionLogs) {
		this.ingestionLogs = ingestionLogs;
	}

}
