/*
 * Maps a row of ingestion.import_log: a file imported for a DataType, which may wait in the ingest
 * queue (its IngestQueue rows). Only what DataTypeDAOImpl.queryDataTypesPendingIngestion reads is
 * mapped.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "import_log", schema = "ingestion")
public class ImportLog implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until persisted, then taken from the import_log_oid sequence.
	 */
	private Integer importLogOid;
	private DataType dataType;
	/**
	 * Starts empty, so a new ImportLog never returns a null set.
	 */
	private Set<IngestQueue> ingestQueues = new HashSet<IngestQueue>(0);

	public ImportLog() {
	}

	@SequenceGenerator(name = "generator", sequenceName = "ingestion.import_log_import_log_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "import_log_oid", unique = true, nullable = false)
	public Integer getImportLogOid() {
		return this.importLogOid;
	}

	public void setImportLogOid(Integer importLogOid) {
		this.importLogOid = importLogOid;
	}

	/**
	 * Lazy and required: the DataType must be set before insert, and it is fetched only when first
	 * read inside a session.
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
	 * The inverse side of IngestQueue.importLog: the queue rows carry the key, so adding to this
	 * set alone stores nothing. No cascade is declared, so removing an ImportLog does not remove
	 * its IngestQueue rows.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "importLog")
	public Set<IngestQueue> getIngestQueues() {
		return this.ingestQueues;
	}

	public void setIngestQueues(Set<IngestQueue> ingestQueues) {
		this.ingestQueues = ingestQueues;
	}

}
