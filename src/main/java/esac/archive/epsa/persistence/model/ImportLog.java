/*
 * JPA entity for one row of ingestion.import_log, recording an imported file: its name, size, old
 * and new paths, import time, optional product id and file type, and links to FileStatus,
 * FileFormat and DataType rows. IngestLog and IngestQueue rows point back to it through their own
 * import_log_oid columns. The two sets here are only the inverse view of those links. All mapping
 * annotations sit on getters, so the provider reads and fills state through the accessor pairs.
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

@Entity
@Table(name = "import_log", schema = "ingestion")
public class ImportLog implements Serializable {
	
	/**
	 * Null until the entity is persisted, when the provider fills it from the
	 * ingestion.import_log_import_log_oid_seq sequence through setImportLogOid.
	 */
	private Integer importLogOid;
	private FileStatus fileStatus;
	private FileFormat fileFormat;
	private DataType dataType;
	private String fileName;
	private Integer fileSize;
	private String pathOld;
	private String pathNew;
	private Date dateImported;
	private String productId;
	private String fileType;
	/**
	 * Both sets start empty rather than null, so an instance built with the no-argument or
	 * eight-argument constructor can be iterated at once; the twelve-argument constructor and the
	 * setters replace them with whatever is passed, null included.
	 */
	private Set<IngestLog> ingestLogs = new HashSet<IngestLog>(0);
	private Set<IngestQueue> ingestQueues = new HashSet<IngestQueue>(0);

	public ImportLog() {}

	/**
	 * Fills every column marked nullable = false except the generated key, leaving productId and
	 * fileType null and both collections empty, which is the minimum for a row that can be
	 * inserted.
	 */
	public ImportLog(FileStatus fileStatus, FileFormat fileFormat, DataType dataType, String fileName, Integer fileSize,
			String pathOld, String pathNew, Date dateImported) {
		this.fileStatus = fileStatus;
		this.fileFormat = fileFormat;
		this.dataType = dataType;
		this.fileName = fileName;
		this.fileSize = fileSize;
		this.pathOld = pathOld;
		this.pathNew = pathNew;
		this.dateImported = dateImported;
	}

	public ImportLog(FileStatus fileStatus, FileFormat fileFormat, DataType dataType, String fileName, Integer fileSize,
			String pathOld, String pathNew, Date dateImported, String productId, String fileType,
			Set<IngestLog> ingestLogs, Set<IngestQueue> ingestQueues) {
		this.fileStatus = fileStatus;
		this.fileFormat = fileFormat;
		this.dataType = dataType;
		this.fileName = fileName;
		this.fileSize = fileSize;
		this.pathOld = pathOld;
		this.pathNew = pathNew;
		this.dateImported = dateImported;
		this.productId = productId;
		this.fileType = fileType;
		this.ingestLogs = ingestLogs;
		this.ingestQueues = ingestQueues;
	}

	@SequenceGenerator(name="generator", sequenceName="ingestion.import_log_import_log_oid_seq")
	@Id                                                 
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "import_log_oid", unique = true, nullable = false)
	public Integer getImportLogOid() {
		return importLogOid;
	}

	public void setImportLogOid(Integer importLogOid) {
		this.importLogOid = importLogOid;
	}

	/**
	 * Lazy fetch means the FileStatus returned may be a proxy that is only loaded when first read,
	 * so reading it after the persistence context has closed can fail; the same holds for the
	 * format and data type below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "status_oid", nullable = false)
	public FileStatus getFileStatus() {
		return fileStatus;
	}

	public void setFileStatus(FileStatus fileStatus) {
		this.fileStatus = fileStatus;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "file_format_oid", nullable = false)
	public FileFormat getFileFormat() {
		return fileFormat;
	}

	public void setFileFormat(FileFormat fileFormat) {
		this.fileFormat = fileFormat;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "data_type_oid", nullable = false)
	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	@Column(name = "file_name", nullable = false, length = 100)
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Column(name = "file_size", nullable = false)
	public Integer getFileSize() {
		return fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	@Column(name = "path_old", nullable = false, length = 200)
	public String getPathOld() {
		return pathOld;
	}

	public void setPathOld(String pathOld) {
		this.pathOld = pathOld;
	}

	@Column(name = "path_new", nullable = false, length = 200)
	public String getPathNew() {
		return pathNew;
	}

	public void setPathNew(String pathNew) {
		this.pathNew = pathNew;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "date_imported", nullable = false, length = 8)
	public Date getDateImported() {
		return dateImported;
	}

	public void setDateImported(Date dateImported) {
		this.dateImported = dateImported;
	}

	@Column(name = "product_id", length = 60)
	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	@Column(name = "file_type", length = 60)
	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	/**
	 * Inverse side of IngestLog.importLog: the import_log_oid column is written from that side, so
	 * adding an IngestLog to this set without setting its importLog stores no link.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "importLog")
	public Set<IngestLog> getIngestLogs() {
		return ingestLogs;
	}

	public void setIngestLogs(Set<IngestLog> ingestLogs) {
		this.ingestLogs = ingestLogs;
	}

	/**
	 * Same inverse mapping for IngestQueue rows; change IngestQueue.importLog to move a queue
	 * entry, and keep this set in step by hand if the instance is still in use.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "importLog")
	public Set<IngestQueue> getIngestQueues() {
		return ingestQueues;
	}

	public void setIngestQueues(Set<IngestQueue> ingestQueues) {
		this.ingestQueues = ingestQueues;
	}

}
