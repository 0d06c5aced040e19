/*
 * JPA entity for one row of ingestion.ingest_log, recording an ingestion event: which ImportLog it
 * refers to, the FileStatus it reached and when. Its importLog property owns the import_log_oid
 * foreign key that ImportLog.getIngestLogs maps back through mappedBy, so a link is made by
 * setting importLog here.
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
@Table(name = "ingest_log", schema = "ingestion")
public class IngestLog implements Serializable {
	
	/**
	 * Null until persist, then filled from the ingestion.ingest_log_ingest_log_oid_seq sequence.
	 */
	private Integer ingestLogOid;
	private ImportLog importLog;
	private FileStatus fileStatus;
	private Date dateIngested;

	public IngestLog() {}

	/**
	 * Sets all three non-null columns; the key is left for the sequence.
	 */
	public IngestLog(ImportLog importLog, FileStatus fileStatus, Date dateIngested) {
		this.importLog = importLog;
		this.fileStatus = fileStatus;
		this.dateIngested = dateIngested;
	}

	@SequenceGenerator(name="generator", sequenceName="ingestion.ingest_log_ingest_log_oid_seq")
	@Id                                                 
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "ingest_log_oid", unique = true, nullable = false)
	public Integer getIngestLogOid() {
		return ingestLogOid;
	}

	public void setIngestLogOid(Integer ingestLogOid) {
		this.ingestLogOid = ingestLogOid;
	}

	/**
	 * Owning side of the relation, the set on ImportLog only mirrors it; lazy, so the ImportLog
	 * may be a proxy loaded on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "import_log_oid", nullable = false)
	public ImportLog getImportLog() {
		return importLog;
	}

	public void setImportLog(ImportLog importLog) {
		this.importLog = importLog;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "status_oid", nullable = false)
	public FileStatus getFileStatus() {
		return fileStatus;
	}

	public void setFileStatus(FileStatus fileStatus) {
		this.fileStatus = fileStatus;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "date_ingested", nullable = false, length = 8)
	public Date getDateIngested() {
		return dateIngested;
	}

	public void setDateIngested(Date dateIngested) {
		this.dateIngested = dateIngested;
	}

}
