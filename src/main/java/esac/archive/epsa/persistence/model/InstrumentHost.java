/*
 * Maps a row of psa.instrument_host: the spacecraft or observatory that carries instruments, found
 * by its instrumentHostId and, from the instrument side, by its name.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The entity holds only plain columns and no relations, so loading it never pulls in other
 * entities.
 */
@Entity
@Table(name = "instrument_host", schema = "psa")
public class InstrumentHost implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer instrumentHostOid;
	private String instrumentHostId;
	private String name;
	private String description;

	public InstrumentHost() {
	}

	/**
	 * The id is drawn from the named psa sequence when a host is persisted.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "psa.instrument_host_instrument_host_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "instrument_host_oid", unique = true, nullable = false)
	public Integer getInstrumentHostOid() {
		return this.instrumentHostOid;
	}

	public void setInstrumentHostOid(Integer instrumentHostOid) {
		this.instrumentHostOid = instrumentHostOid;
	}

	/**
	 * This value is required, but no unique constraint is declared on it, so whether two hosts can
	 * share an id depends on the database schema.
	 */
	@Column(name = "instrument_host_id", nullable = false)
	public String getInstrumentHostId() {
		return this.instrumentHostId;
	}

	public void setInstrumentHostId(String instrumentHostId) {
		this.instrumentHostId = instrumentHostId;
	}

	/**
	 * The name is nullable. With no length given, the JPA default of 255 characters applies to a
	 * generated schema.
	 */
	@Column(name = "name")
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The description is also nullable with the default length.
	 */
	@Column(name = "description")
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
