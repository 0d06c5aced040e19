/*
 * Maps ingestion.file_format, a lookup table of named file formats, each with a required
 * description. IngestionLog rows point at a format through their fileFormat property.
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

/**
 * The format name is declared unique here and again on its column. Saving a second FileFormat with
 * an existing name is therefore rejected by the database, not by this class.
 */
@Entity
@Table(name = "file_format", schema = "ingestion", uniqueConstraints = @UniqueConstraint(columnNames = "file_format"))
public class FileFormat implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer fileFormatOid;
	private String fileFormat;
	private String description;
	private Set<IngestionLog> ingestionLogs = new HashSet<IngestionLog>(0);

	public FileFormat() {
	}

	public FileFormat(String fileFormat, String description) {
		this.fileFormat = fileFormat;
		this.description = description;
	}

	public FileFormat(Set<IngestionLog> ingestionLogs, String fileFormat,
			String description) {
		this.fileFormat = fileFormat;
		this.description = description;
		this.ingestionLogs = ingestionLogs;
	}

	@SequenceGenerator(name="generator", sequenceName="ingestion.file_format_file_format_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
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

	/**
	 * The description is required and limited to 100 characters. FileStatus allows 200 for its
	 * description.
	 */
	@Column(name = "description", nullable = false, length = 100)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * This is the inverse side of IngestionLog's fileFormat and is loaded lazily. The foreign key
	 * is written only from each IngestionLog, so changes made to this set alone are not stored.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fileFormat")
	public Set<IngestionLog> getIngestionLogs() {
		return this.ingestionLogs;
	}

	public void setIngestionLogs(Set<IngestionLog> ingestionLogs) {
		this.ingestionLogs = ingestionLogs;
	}

}
