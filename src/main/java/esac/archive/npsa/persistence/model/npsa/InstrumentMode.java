/*
 * Maps one row of npsa.instrument_mode, a mode of an Instrument identified by a unique string id
 * that is separate from its generated numeric key. The mode owns its link to the instrument and
 * exposes, through a lazy inverse set, the products whose instrumentMode property points at it.
 */
package esac.archive.npsa.persistence.model.npsa;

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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "instrument_mode",
schema = "npsa",
uniqueConstraints = @UniqueConstraint(columnNames = "id"))
public class InstrumentMode implements Serializable {

	private static final long serialVersionUID = 8974305593985305932L;
	
	private Long instrumentModeOid;
	private Instrument instrument;
	/**
	 * A unique, non-null identifier kept beside the surrogate key instrumentModeOid; it is not the
	 * JPA identifier.
	 */
	private String id;
	private Set<Product> products = new HashSet<Product>(0);

	public InstrumentMode() {
	}

	public InstrumentMode(Long instrumentModeOid, Instrument instrument, String id) {
		this.instrumentModeOid = instrumentModeOid;
		this.instrument = instrument;
		this.id = id;
	}

	public InstrumentMode(Long instrumentModeOid, Instrument instrument, String id, Set<Product> products) {
		this.instrumentModeOid = instrumentModeOid;
		this.instrument = instrument;
		this.id = id;
		this.products = products;
	}

	/**
	 * The key is drawn from the npsa.instrument_mode_instrument_mode_oid_seq sequence when the
	 * entity is persisted.
	 */
	@SequenceGenerator(name="generator", sequenceName="npsa.instrument_mode_instrument_mode_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "instrument_mode_oid", unique = true, nullable = false)
	public Long getInstrumentModeOid() {
		return this.instrumentModeOid;
	}

	public void setInstrumentModeOid(Long instrumentModeOid) {
		this.instrumentModeOid = instrumentModeOid;
	}

	/**
	 * The instrument is not nullable and is loaded lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid", nullable = false)
	public Instrument getInstrument() {
		return this.instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	@Column(name = "id", unique = true, nullable = false, length = 0)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * This is the inverse of Product's instrumentMode property. Setting that property on a product
	 * is what links the two; editing this set alone writes nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instrumentMode")
	public Set<Product> getProducts() {
		return this.products;
	}

	public void setProducts(Set<Product> products) {
		this.products = products;
	}

}
