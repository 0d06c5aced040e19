/*
 * Maps a row of psa.instrument_inst_type, a join row linking one Instrument to one InstrumentType.
 * This side owns both foreign keys, which Instrument and InstrumentType show as their
 * instrumentInstTypes sets.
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

/**
 * The join row is an entity with its own sequence id rather than a composite key of the two links.
 * Nothing in this mapping stops the same instrument and type pair from appearing twice.
 */
@Entity
@Table(name = "instrument_inst_type", schema = "psa")
public class InstrumentInstType implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer instrumentInstTypeOid;
	private Instrument instrument;
	private InstrumentType instrumentType;

	public InstrumentInstType() {
	}

	/**
	 * The id is taken from the named sequence on persist.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "psa.instrument_inst_type_instrument_inst_type_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "instrument_inst_type_oid", unique = true, nullable = false)
	public Integer getInstrumentInstTypeOid() {
		return this.instrumentInstTypeOid;
	}

	public void setInstrumentInstTypeOid(Integer instrumentInstTypeOid) {
		this.instrumentInstTypeOid = instrumentInstTypeOid;
	}

	/**
	 * Neither join column is declared not-null, so a row may be stored with only one side set. The
	 * Instrument is lazily loaded and may be a proxy until first read inside a persistence
	 * context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid")
	public Instrument getInstrument() {
		return this.instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	/**
	 * The type link is nullable and lazy in the same way as the instrument link.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_type_oid")
	public InstrumentType getInstrumentType() {
		return this.instrumentType;
	}

	public void setInstrumentType(InstrumentType instrumentType) {
		this.instrumentType = instrumentType;
	}

}
