/*
 * Maps a row of psa.reference_instrument, which links one Reference to one Instrument and owns the
 * foreign key behind the referenceInstruments set in Reference. Both links load lazily through
 * getter-annotated properties, and the id is taken from a sequence.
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
@Table(name = "reference_instrument", schema = "psa")
public class ReferenceInstrument implements Serializable {

	private Integer referenceInstrumentOid;
	private Reference reference;
	private Instrument instrument;

	public ReferenceInstrument() {
	}

	/**
	 * Takes the reference first and then the instrument; ReferenceDataset and ReferenceMission
	 * take their arguments the other way round.
	 */
	public ReferenceInstrument(Reference reference, Instrument instrument) {
		this.reference = reference;
		this.instrument = instrument;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.reference_instrument_reference_instrument_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "reference_instrument_oid", unique = true, nullable = false)
	public Integer getReferenceInstrumentOid() {
		return referenceInstrumentOid;
	}

	public void setReferenceInstrumentOid(Integer referenceInstrumentOid) {
		this.referenceInstrumentOid = referenceInstrumentOid;
	}

	/**
	 * This property writes reference_oid, and the inverse set in Reference is mapped by it, so
	 * this property must be set for the link to appear in that set after reload.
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
	 * The join column is nullable, and no constraint covers the pair, so the mapping rejects
	 * neither duplicate links nor links that lack an instrument.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid")
	public Instrument getInstrument() {
		return this.instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

}
