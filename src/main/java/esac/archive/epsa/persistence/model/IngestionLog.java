/*
 * Maps a row of ingestion.ingestion_log as a JPA entity with getter-based mapping. A row names a
 * file and records its size, its old and new paths, and when it was imported and ingested, tied to
 * a status, a format and a data type. FileStatus and FileFormat expose the reverse side of the
 * status and format links through their ingestionLogs sets. Those sets are mapped by the
 * fileStatus and fileFormat properties here, so renaming these properties means updating those
 * mappings.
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

@Entity
@Table(name = "ingestion_log", schema = "ingestion")
public class IngestionLog implements Serializable {

	/**
	 * Null until persisted, then taken from ingestion.ingestion_log_ingestion_log_oid_seq.
	 */
	private Integer ingestionLogOid;
	private FileStatus fileStatus;
	private FileFormat fileFormat;
	private DataType dataType;
	private String fileName;
	private Integer fileSize;
	private String pathOld;
	private String pathNew;
	private Date dateImported;
	private Date dateIngested;
	private String productId;
	private String fileType;
	
	public IngestionLog() {
	}

	/**
	 * Shorter form for rows with no productId or fileType; both stay null.
	 */
	public IngestionLog(FileStatus fileStatus,
			FileFormat fileFormat, DataType dataType, String fileName,
			Integer fileSize, String pathOld, String pathNew, Date dateImported,
			Date dateIngested) {
		this.fileStatus = fileStatus;
		this.fileFormat = fileFormat;
		this.dataType = dataType;
		this.fileName = fileName;
		this.fileSize = fileSize;
		this.pathOld = pathOld;
		this.pathNew = pathNew;
		this.dateImported = dateImported;
		this.dateIngested = dateIngested;
	}
	
	public IngestionLog(FileStatus fileStatus,
			FileFormat fileFormat, DataType dataType, String fileName,
			Integer fileSize, String pathOld, String pathNew, Date dateImported,
			Date dateIngested, String productId, String fileType) {
		this.fileStatus = fileStatus;
		this.fileFormat = fileFormat;
		this.dataType = dataType;
		this.fileName = fileName;
		this.fileSize = fileSize;
		this.pathOld = pathOld;
		this.pathNew = pathNew;
		this.dateImported = dateImported;
		this.dateIngested = dateIngested;
		this.productId = productId;
		this.fileType = fileType;
	}

	@SequenceGenerator(name = "generator", sequenceName = "ingestion.ingestion_log_ingestion_log_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "ingestion_log_oid", unique = true, nullable = false)
	public Integer getIngestionLogOid() {
		return this.ingestionLogOid;
	}

	public void setIngestionLogOid(Integer ingestionLogOid) {
		this.ingestionLogOid = ingestionLogOid;
	}

	/**
	 * Owning side of FileStatus.ingestionLogs: setting this property is what writes status_oid,
	 * and the database requires it to be present.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "status_oid", nullable = false)
	public FileStatus getFileStatus() {
		return this.fileStatus;
	}

	public void setFileStatus(FileStatus fileStatus) {
		this.fileStatus = fileStatus;
	}

	/**
	 * Owning side for FileFormat.ingestionLogs, writing file_format_oid. Like the status link it
	 * is lazy, so reading it outside an open persistence context may fail.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "file_format_oid", nullable = false)
	public FileFormat getFileFormat() {
		return this.fileFormat;
	}

	public void setFileFormat(FileFormat fileFormat) {
		this.fileFormat = fileFormat;
	}

	/**
	 * Required and lazily loaded like the other two links; it writes data_type_oid.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "data_type_oid", nullable = false)
	public DataType getDataType() {
		return this.dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	/**
	 * file_name is capped at 100 characters, while the two path columns allow 200. All three are
	 * required.
	 */
	@Column(name = "file_name", nullable = false, length = 100)
	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Stored as a required Integer, so the size must fit in 32 bits, at most 2147483647.
	 */
	@Column(name = "file_size", nullable = false)
	public Integer getFileSize() {
		return this.fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	@Column(name = "path_old", nullable = false, length = 200)
	public String getPathOld() {
		return this.pathOld;
	}

	public void setPathOld(String pathOld) {
		this.pathOld = pathOld;
	}

	@Column(name = "path_new", nullable = false, length = 200)
	public String getPathNew() {
		return this.pathNew;
	}

	public void setPathNew(String pathNew) {
		this.pathNew = pathNew;
	}

	/**
	 * Both timestamps map to TIMESTAMP columns and are required, so pass a Date for each before
	 * saving.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "date_imported", nullable = false, length = 8)
	public Date getDateImported() {
		return this.dateImported;
	}

	public void setDateImported(Date dateImported) {
		this.dateImported = dateImported;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "date_ingested", nullable = false, length = 8)
	public Date getDateIngested() {
		return this.dateIngested;
	}

	public void setDateIngested(Date dateIngested) {
		this.dateIngested = dateIngested;
	}
	
	/**
	 * Optional, up to 60 characters. It is filled only by the longer constructor or the setter.
	 */
	@Column(name = "product_id", length = 60)
	public String getProductId() {
		return this.productId;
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

}
