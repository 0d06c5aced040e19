/*
 * Maps one row of npsa.instrument, an instrument of a Mission with a unique name, a type and a
 * host institution. It sits between Mission and its Dataset and InstrumentMode rows. The
 * instrument owns its mission link, while the datasets and instrumentModes sets are the inverse
 * sides of the instrument property on those entities, all fetched lazily. The mapping annotations
 * on the getters give property access, so the provider goes through these accessors.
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
@Table(name = "instrument",
		schema = "npsa", 
		uniqueConstraints = @UniqueConstraint(columnNames = "name"))

public class Instrument implements Serializable {

	private static final long serialVersionUID = -6987752645227742722L;
	
	private Long instrumentOid;
	private Mission mission;
	private String name;
	private String type;
	private String hostInstitution;
	/**
	 * Both sets start empty so a new instrument has usable collections. The seven-argument
	 * constructor takes the caller's sets instead.
	 */
	private Set<Dataset> datasets = new HashSet<Dataset>(0);
	private Set<InstrumentMode> instrumentModes = new HashSet<InstrumentMode>(0);

	public Instrument() {
	}

	public Instrument(Long instrumentOid, Mission mission, String name, String type, String hostInstitution) {
		this.instrumentOid = instrumentOid;
		this.mission = mission;
		this.name = name;
		this.type = type;
		this.hostInstitution = hostInstitution;
	}

	public Instrument(Long instrumentOid, Mission mission, String name, String type, String hostInstitution, Set<Dataset> datasets,
			Set<InstrumentMode> instrumentModes) {
		this.instrumentOid = instrumentOid;
		this.mission = mission;
		this.name = name;
		this.type = type;
		this.hostInstitution = hostInstitution;
		this.datasets = datasets;
		this.instrumentModes = instrumentModes;
	}

	/**
	 * The key is drawn from the npsa.instrument_instrument_oid_seq sequence when the entity is
	 * persisted.
	 */
	@SequenceGenerator(name="generator", sequenceName="npsa.instrument_instrument_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "instrument_oid", unique = true, nullable = false)
	public Long getInstrumentOid() {
		return this.instrumentOid;
	}

	public void setInstrumentOid(Long instrumentOid) {
		this.instrumentOid = instrumentOid;
	}

	/**
	 * The mission is required and lazy: mission_oid cannot be null, and the Mission is loaded on
	 * first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "mission_oid", nullable = false)
	public Mission getMission() {
		return this.mission;
	}

	public void setMission(Mission mission) {
		this.mission = mission;
	}

	/**
	 * The name is unique across all instruments, matching the unique constraint on the table, so a
	 * duplicate name fails at the database.
	 */
	@Column(name = "name", unique = true, nullable = false, length = 0)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "type", nullable = false, length = 0)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(name = "host_institution", nullable = false, length = 0)
	public String getHostInstitution() {
		return this.hostInstitution;
	}

	public void setHostInstitution(String hostInstitution) {
		this.hostInstitution = hostInstitution;
	}

	/**
	 * This reflects Dataset.instrument. A dataset is attached by setting its instrument, since
	 * changes to this set alone are not stored.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instrument")
	public Set<Dataset> getDatasets() {
		return this.datasets;
	}

	public void setDatasets(Set<Dataset> datasets) {
		this.datasets = datasets;
	}

	/**
	 * This reflects InstrumentMode.instrument in the same way, so a mode is linked by setting its
	 * instrument.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instrument")
	public Set<InstrumentMode> getInstrumentModes() {
		return this.instrumentModes;
	}

	public void setInstrumentModes(Set<InstrumentMode> instrumentModes) {
		this.instrumentModes = instrumentModes;
	}

}
