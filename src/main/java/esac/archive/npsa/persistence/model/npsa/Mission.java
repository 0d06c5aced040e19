/*
 * Maps one row of npsa.mission, the top of the chain from Mission to Instrument to Dataset,
 * holding only a generated key and a unique name. Its instruments set is the lazy inverse of
 * Instrument.mission.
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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "mission", 
schema = "npsa",
uniqueConstraints = @UniqueConstraint(columnNames = "name"))
public class Mission implements Serializable {

	private static final long serialVersionUID = -1472045067937802948L;

	private Long missionOid;
	private String name;
	private Set<Instrument> instruments = new HashSet<Instrument>(0);

	public Mission() {
	}

	public Mission(Long missionOid, String name) {
		this.missionOid = missionOid;
		this.name = name;
	}

	public Mission(Long missionOid, String name, Set<Instrument> instruments) {
		this.missionOid = missionOid;
		this.name = name;
		this.instruments = instruments;
	}

	/**
	 * The key is drawn from the npsa.mission_mission_oid_seq sequence when the entity is
	 * persisted.
	 */
	@SequenceGenerator(name="generator", sequenceName="npsa.mission_mission_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "mission_oid", unique = true, nullable = false)
	public Long getMissionOid() {
		return this.missionOid;
	}

	public void setMissionOid(Long missionOid) {
		this.missionOid = missionOid;
	}

	/**
	 * The length of 20 applies to schema generated from this mapping. The name must also be unique
	 * and non-null.
	 */
	@Column(name = "name", unique = true, nullable = false, length = 20)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * This is the inverse side, so an instrument joins a mission by setting its own mission. The
	 * set starts empty for new missions and is loaded on first access for stored ones.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "mission")
	public Set<Instrument> getInstruments() {
		return this.instruments;
	}

	public void setInstruments(Set<Instrument> instruments) {
		this.instruments = instruments;
	}

}
