/*
 * Maps a row of psa.reference_instrument_host, which links one Reference to one InstrumentHost.
 * Its reference property is the owning side of the referenceInstrumentHosts set in Reference, so
 * this entity decides what that set contains. Both links are lazy, getter annotations give
 * property access, and the id comes from a sequence.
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
@Table(name = "reference_instrument_host", schema = "psa")
public class ReferenceInstrumentHost implements Serializable {

	private Integer referenceInstrumentHostOid;
	private Reference reference;
	private InstrumentHost instrumentHost;

	public ReferenceInstrumentHost() {
	}

	/**
	 * Takes the reference first and then the host, the same order as ReferenceInstrument and
	 * ReferenceTarget but the opposite of ReferenceDataset and ReferenceMission.
	 */
	public ReferenceInstrumentHost(Reference reference, InstrumentHost instrumentHost) {
		this.reference = reference;
		this.instrumentHost = instrumentHost;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.reference_instrument_host_reference_instrument_host_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "reference_instrument_host_oid", unique = true, nullable = false)
	public Integer getReferenceInstrumentHostOid() {
		return referenceInstrumentHostOid;
	}

	public void setReferenceInstrumentHostOid(Integer referenceInstrumentHostOid) {
		this.referenceInstrumentHostOid = referenceInstrumentHostOid;
	}

	/**
	 * Nullable join column; the link row can be saved before a reference is assigned, but until
	 * then it appears in no Reference's set.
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
	 * Also nullable, and the table has no unique constraint on the pair, so repeated links are
	 * stored as separate rows.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_host_oid")
	public InstrumentHost getInstrumentHost() {
		return this.instrumentHost;
	}

	public void setInstrumentHost(InstrumentHost instrumentHost) {
		this.instrumentHost = instrumentHost;
	}

}
