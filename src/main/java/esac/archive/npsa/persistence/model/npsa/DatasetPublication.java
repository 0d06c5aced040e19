package esac.archive.npsa.persistence.model.npsa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Maps the same dataset_publication table used as the link table in Dataset, with each
 * dataset/publication pair unique.
 */
@Entity
@Table(name = "dataset_publication",
		schema = "npsa", 
		uniqueConstraints = @UniqueConstraint(columnNames = { "dataset_oid", "publication_oid" }))

public class DatasetPublication implements Serializable {

	private static final long serialVersionUID = 5464771075563942576L;
	private Long datasetOid;
	private Long publicationOid;

	public DatasetPublication() {
	}

	public DatasetPublication(Long datasetOid, Long publicationOid) {
		this.datasetOid = datasetOid;
		this.publicationOid = publicationOid;
	}

	// The id is taken from a sequence, so a datasetOid passed to the constructor is normally
	// replaced on insert for new rows.
	@SequenceGenerator(name = "generator", sequenceName = "npsa.dataset_publication_dataset_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "datasetOid", unique = true, nullable = false)
	public Long getDatasetOid() {
		return this.datasetOid;
	}

	public void setDatasetOid(Long datasetOid) {
		this.datasetOid = datasetOid;
	}

	// Marked unique, so each publication id may appear in only one row.
	@Column(name = "publicationOid", unique = true, nullable = false)
	public Long getPublicationOid() {
		return this.publicationOid;
	}

	public void setPublicationOid(Long publicationOid) {
		this.publicationOid = publicationOid;
	}

}
