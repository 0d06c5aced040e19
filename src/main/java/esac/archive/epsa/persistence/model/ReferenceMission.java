/*
 * Maps a row of psa.reference_mission, which ties one Reference to one Mission. Its reference
 * property owns the key that the referenceMissions set in Reference is mapped by. Both links load
 * lazily through getter-annotated properties, and ids come from a sequence.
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
@Table(name = "reference_mission", schema = "psa")
public class ReferenceMission implements Serializable {

	private Integer referenceMissionOid;
	private Mission mission;
	private Reference reference;

	public ReferenceMission() {
	}

	/**
	 * Takes the mission first and the reference second, matching ReferenceDataset but not the
	 * instrument, host or target link constructors.
	 */
	public ReferenceMission(Mission mission, Reference reference) {
		this.mission = mission;
		this.reference = reference;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.reference_mission_reference_mission_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "reference_mission_oid", unique = true, nullable = false)
	public Integer getReferenceMissionOid() {
		return this.referenceMissionOid;
	}

	public void setReferenceMissionOid(Integer referenceMissionOid) {
		this.referenceMissionOid = referenceMissionOid;
	}

	/**
	 * Neither join column is declared not null, and no constraint covers the pair, so the mapping
	 * accepts duplicate links and links that lack a mission.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "mission_oid")
	public Mission getMission() {
		return this.mission;
	}

	public void setMission(Mission mission) {
		this.mission = mission;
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
