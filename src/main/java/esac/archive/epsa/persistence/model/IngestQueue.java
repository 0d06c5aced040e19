/*
 * JPA entity for a row of ingestion.ingest_queue that pairs an ImportLog with a FileStatus; unlike
 * IngestLog it carries no timestamp. Its importLog property owns the import_log_oid foreign key
 * read back by ImportLog.getIngestQueues, and its key comes from its own sequence on persist.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;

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

@Entity
@Table(name = "ingest_queue", schema = "ingestion")
public class IngestQueue implements Serializable {
	
	private Integer ingestQueueOid;
	private ImportLog importLog;
	private FileStatus fileStatus;

	public IngestQueue() {}

	/**
	 * Sets both non-null foreign keys; the id stays null until persist.
	 */
	public IngestQueue(ImportLog importLog, FileStatus fileStatus) {
		this.importLog = importLog;
		this.fileStatus = fileStatus;
	}

	@SequenceGenerator(name="generator", sequenceName="ingestion.ingest_queue_ingest_queue_oid_seq")
	@Id                                                 
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "ingest_queue_oid", unique = true, nullable = false)
	public Integer getIngestQueueOid() {
		return ingestQueueOid;
	}

	public void setIngestQueueOid(Integer ingestQueueOid) {
		this.ingestQueueOid = ingestQueueOid;
	}

	/**
	 * The only place the queue-to-import link is written; changing the set on ImportLog alone
	 * stores nothing.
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

}
