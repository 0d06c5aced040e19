/*
 * Maps a row of ingestion.ingestion_historical_log as a JPA entity with getter-based mapping. It
 * has the same columns and mappings as IngestionLog: lazy, required links to FileStatus,
 * FileFormat and DataType; the file's name, size, and old and new paths; two required timestamps;
 * and two optional text fields. No relation links the two tables, so moving data between them
 * means copying each property by hand.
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
@Table(name = "ingestion_historical_log", schema = "ingestion")
public class IngestionHistoricalLog implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible edits to the class.
	 */
	private static final long serialVersionUID = 1L;
	private Integer ingestionHistoricalLogOid;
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
	
	public IngestionHistoricalLog() {
	}

	/**
	 * Fills every required column but leaves productId and fileType null, which their mappings
	 * allow.
	 */
	public IngestionHistoricalLog(FileStatus fileStatus,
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
	
	/**
	 * Same as the shorter constructor plus the two optional strings. Callers may still pass null
	 * for them.
	 */
	public IngestionHistoricalLog(FileStatus fileStatus,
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

	/**
	 * The id is drawn from ingestion.ingestion_log_ingestion_log_oid_seq at persist time. No
	 * allocation size is set, so the JPA default of 50 applies and the provider may reserve ids in
	 * blocks.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "ingestion.ingestion_log_ingestion_log_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "ingestion_historical_log_oid", unique = true, nullable = false)
	public Integer getIngestionHistoricalLogOid() {
		return this.ingestionHistoricalLogOid;
	}

	public void setIngestionHistoricalLogOid(Integer ingestionHistoricalLogOid) {
		this.ingestionHistoricalLogOid = ingestionHistoricalLogOid;
	}

	/**
	 * All three foreign keys are required, so an instance must reference a status, format and data
	 * type before it can be saved. Each one is loaded lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "status_oid", nullable = false)
	public FileStatus getFileStatus() {
		return this.fileStatus;
	}

	public void setFileStatus(FileStatus fileStatus) {
		this.fileStatus = fileStatus;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "file_format_oid", nullable = false)
	public FileFormat getFileFormat() {
		return this.fileFormat;
	}

	public void setFileFormat(FileFormat fileFormat) {
		this.fileFormat = fileFormat;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "data_type_oid", nullable = false)
	public DataType getDataType() {
		return this.dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	@Column(name = "file_name", nullable = false, length = 100)
	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * A required Integer column, so a size must fit in 32 bits, at most 2147483647.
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
	 * TIMESTAMP keeps both the date and the time of day from the java.util.Date. Both timestamps
	 * are required.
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
	 * productId and fileType are the only optional value columns, each up to 60 characters.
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
