/*
 * Maps a row of ingestion.ingestion_historical_log, a per-file record with the same columns as
 * IngestionLog. Each row has required links to a FileStatus, FileFormat and DataType, the file's
 * name and size, old and new paths, import and ingestion timestamps, and an optional product id
 * and file type. The three links are lazily loaded many-to-one associations, and this side owns
 * each foreign key column. All mapping is on the getters, so state moves in and out through the
 * accessors.
 */
package esac.archive.npsa.persistence.model.ingestion;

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
	 * This constructor leaves productId and fileType null, which the mapping allows because
	 * neither column is marked non-null. Every other argument fills a required column.
	 */
	public IngestionHistoricalLog(FileStatus fileStatus, FileFormat fileFormat, DataType dataType,
			String fileName, Integer fileSize, String pathOld, String pathNew, Date dateImported,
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

	public IngestionHistoricalLog(FileStatus fileStatus, FileFormat fileFormat, DataType dataType,
			String fileName, Integer fileSize, String pathOld, String pathNew, Date dateImported,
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
	 * Ids are drawn from the same database sequence that IngestionLog uses for its own key.
	 */
	@SequenceGenerator(name="generator", sequenceName="ingestion.ingestion_log_ingestion_log_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="generator")
	@Column(name = "ingestion_historical_log_oid", unique = true, nullable = false)
	public Integer getIngestionHistoricalLogOid() {
		return this.ingestionHistoricalLogOid;
	}

	public void setIngestionHistoricalLogOid(Integer ingestionHistoricalLogOid) {
		this.ingestionHistoricalLogOid = ingestionHistoricalLogOid;
	}

	/**
	 * This is the owning side of the link: the FileStatus set here has its key written to
	 * status_oid on flush. It has to be a persisted FileStatus, because the column is non-null and
	 * refers to that entity's primary key.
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
	 * The size is held in an Integer, so values above Integer.MAX_VALUE (2147483647) cannot be
	 * recorded.
	 */
	@Column(name = "file_size", nullable = false)
	public Integer getFileSize() {
		return this.fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * Both paths are required and capped at 200 characters each, more than the 100 allowed for
	 * fileName.
	 */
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
	 * TIMESTAMP keeps the time of day as well as the date, so two events on the same day keep
	 * their order.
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
	 * Optional and up to 60 characters. It is null when the object is built with the nine-argument
	 * constructor.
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
		return this.fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

}
