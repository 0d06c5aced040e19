/*
 * Maps a row of psa.reference_dataset, which links one Reference to one Dataset. Its reference
 * property is the owning side of the referenceDatasets set in Reference. Both links are lazy and
 * annotated on the getters for property access, and the id comes from a sequence.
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
@Table(name = "reference_dataset", schema = "psa")
public class ReferenceDataset implements Serializable {

	private Integer referenceDatasetOid;
	private Dataset dataset;
	private Reference reference;

	public ReferenceDataset() {
	}

	/**
	 * Takes the dataset first and the reference second, which is the reverse of the order used by
	 * the instrument, instrument host and target link constructors.
	 */
	public ReferenceDataset(Dataset dataset, Reference reference) {
		this.dataset = dataset;
		this.reference = reference;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.reference_dataset_reference_dataset_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "reference_dataset_oid", unique = true, nullable = false)
	public Integer getReferenceDatasetOid() {
		return this.referenceDatasetOid;
	}

	public void setReferenceDatasetOid(Integer referenceDatasetOid) {
		this.referenceDatasetOid = referenceDatasetOid;
	}

	/**
	 * Neither join column is declared not null, and the table mapping has no unique constraint on
	 * the pair. The same link may therefore be stored more than once, or stored with one side
	 * missing.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "dataset_oid")
	public Dataset getDataset() {
		return this.dataset;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "reference_oid")
	public Reference getReference() {
		return this.reference;
	}

	public void setReference(Reference reference) {
		this.reference = reference;
	}

}
