/*
 * Maps a row of ingestion.ingest_queue: an imported file (ImportLog) waiting for ingestion.
 */
package esac.archive.npsa.persistence.model.ingestion;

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

	private static final long serialVersionUID = 1L;

	/**
	 * Null until persisted, then taken from the ingest_queue_oid sequence.
	 */
	private Integer ingestQueueOid;
	private ImportLog importLog;

	public IngestQueue() {
	}

	@SequenceGenerator(name = "generator", sequenceName = "ingestion.ingest_queue_ingest_queue_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "ingest_queue_oid", unique = true, nullable = false)
	public Integer getIngestQueueOid() {
		return this.ingestQueueOid;
	}

	public void setIngestQueueOid(Integer ingestQueueOid) {
		this.ingestQueueOid = ingestQueueOid;
	}

	/**
	 * This side owns import_log_oid, which may not be null, so each queue row must point at an
	 * ImportLog before it is saved. The ImportLog is loaded lazily on first read within a session.
	 * Setting it here does not add this row to ImportLog.getIngestQueues in memory.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "import_log_oid", nullable = false)
	public ImportLog getImportLog() {
		return this.importLog;
	}

	public void setImportLog(ImportLog importLog) {
		this.importLog = importLog;
	}

}
