/*
 * Maps a row of psa.reference_target, which links one Reference to one Target and owns the foreign
 * key behind the referenceTargets set in Reference. Both links are lazy and annotated on the
 * getters for property access, and the id comes from a sequence.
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
@Table(name = "reference_target", schema = "psa")
public class ReferenceTarget implements Serializable {

	private Integer referenceTargetOid;
	private Reference reference;
	private Target target;

	public ReferenceTarget() {
	}

	/**
	 * Takes the reference first and then the target; the dataset and mission link constructors
	 * take their reference second.
	 */
	public ReferenceTarget(Reference reference, Target target) {
		this.reference = reference;
		this.target = target;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.reference_target_reference_target_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "reference_target_oid", unique = true, nullable = false)
	public Integer getReferenceTargetOid() {
		return referenceTargetOid;
	}

	public void setReferenceTargetOid(Integer referenceTargetOid) {
		this.referenceTargetOid = referenceTargetOid;
	}

	/**
	 * Setting this property is what places the link in a Reference's referenceTargets set once the
	 * data is reloaded; the column itself is nullable.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "reference_oid")
	public Reference getReference() {
		return this.reference;
	}

	public void setReference(Reference reference) {
		this.reference = reference;
	}

	/**
	 * Nullable, and the table declares no unique constraint on the pair, so the same target may be
	 * linked to a reference twice.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "target_oid")
	public Target getTarget() {
		return this.target;
	}

	public void setTarget(Target target) {
		this.target = target;
	}

}
