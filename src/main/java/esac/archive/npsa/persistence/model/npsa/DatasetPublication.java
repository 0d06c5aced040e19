/*
 * Maps each row of the npsa.dataset_publication link table as an entity of its own, holding just
 * the keys of the linked dataset and publication, with a unique constraint on the pair. These are
 * the same rows that the publications join table of Dataset inserts and deletes.
 */
package esac.archive.npsa.persistence.model.npsa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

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

	// Neither key is generated here, so the caller supplies both values.
	public DatasetPublication(Long datasetOid, Long publicationOid) {
		this.datasetOid = datasetOid;
		this.publicationOid = publicationOid;
	}

	// The dataset and publication pair is the identifier, as given: a row links one dataset to
	// one publication, and either may have several rows.
	@Id
	@Column(name = "dataset_oid", nullable = false)
	public Long getDatasetOid() {
		return this.datasetOid;
	}

	public void setDatasetOid(Long datasetOid) {
		this.datasetOid = datasetOid;
	}

	@Id
	@Column(name = "publication_oid", nullable = false)
	public Long getPublicationOid() {
		return this.publicationOid;
	}

	public void setPublicationOid(Long publicationOid) {
		this.publicationOid = publicationOid;
	}

}
