/*
 * Maps a row of psa.reference, identified by a unique key of up to 20 characters and an optional
 * description. Five one-to-many sets expose the link rows that tie the reference to datasets,
 * targets, missions, instruments and instrument hosts. Each set is the inverse side, mapped by the
 * reference property of its link entity, and each loads lazily. The getter annotations give
 * property access, and the id comes from a sequence.
 */
package esac.archive.epsa.persistence.model;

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
@Table(name = "reference", schema = "psa", uniqueConstraints = @UniqueConstraint(columnNames = "key"))
public class Reference implements Serializable {

	private Integer referenceOid;
	private String key;
	private String description;
	/**
	 * Each set starts empty, with initial capacity 0, so a new instance returns non-null
	 * collections. The link classes define no equals or hashCode, so these sets compare their
	 * members by identity.
	 */
	private Set<ReferenceDataset> referenceDatasets = new HashSet<ReferenceDataset>(0);
	private Set<ReferenceTarget> referenceTargets = new HashSet<ReferenceTarget>(0);
	private Set<ReferenceMission> referenceMissions = new HashSet<ReferenceMission>(0);
	private Set<ReferenceInstrument> referenceInstruments = new HashSet<ReferenceInstrument>(0);
	private Set<ReferenceInstrumentHost> referenceInstrumentHosts = new HashSet<ReferenceInstrumentHost>(0);

	public Reference() {
	}

	/**
	 * Sets only the key, which is the one column besides the id that must be non-null.
	 */
	public Reference(String key) {
		this.key = key;
	}

	/**
	 * Stores the passed sets as given rather than copying them. A null argument replaces the empty
	 * default with null, and callers of the matching getter then receive null.
	 */
	public Reference(String key, String description, Set<ReferenceDataset> referenceDatasets,
			Set<ReferenceTarget> referenceTargets, Set<ReferenceMission> referenceMissions,
			Set<ReferenceInstrument> referenceInstruments, Set<ReferenceInstrumentHost> referenceInstrumentHosts) {
		this.key = key;
		this.description = description;
		this.referenceDatasets = referenceDatasets;
		this.referenceTargets = referenceTargets;
		this.referenceMissions = referenceMissions;
		this.referenceInstruments = referenceInstruments;
		this.referenceInstrumentHosts = referenceInstrumentHosts;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.reference_reference_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "reference_oid", unique = true, nullable = false)
	public Integer getReferenceOid() {
		return referenceOid;
	}

	public void setReferenceOid(Integer referenceOid) {
		this.referenceOid = referenceOid;
	}

	@Column(name = "key", unique = true, nullable = false, length = 20)
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Column(name = "description")
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Because this is the inverse side, adding a ReferenceDataset here writes nothing to the
	 * database. The row's reference_oid comes from the link object's own reference property, so
	 * that property must be set on the link and the link persisted.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "reference")
	public Set<ReferenceDataset> getReferenceDatasets() {
		return this.referenceDatasets;
	}

	public void setReferenceDatasets(Set<ReferenceDataset> referenceDatasets) {
		this.referenceDatasets = referenceDatasets;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "reference")
	public Set<ReferenceTarget> getReferenceTargets() {
		return this.referenceTargets;
	}

	public void setReferenceTargets(Set<ReferenceTarget> referenceTargets) {
		this.referenceTargets = referenceTargets;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "reference")
	public Set<ReferenceMission> getReferenceMissions() {
		return this.referenceMissions;
	}

	public void setReferenceMissions(Set<ReferenceMission> referenceMissions) {
		this.referenceMissions = referenceMissions;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "reference")
	public Set<ReferenceInstrument> getReferenceInstruments() {
		return this.referenceInstruments;
	}

	public void setReferenceInstruments(Set<ReferenceInstrument> referenceInstruments) {
		this.referenceInstruments = referenceInstruments;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "reference")
	public Set<ReferenceInstrumentHost> getReferenceInstrumentHosts() {
		return this.referenceInstrumentHosts;
	}

	public void setReferenceInstrumentHosts(Set<ReferenceInstrumentHost> referenceInstrumentHosts) {
		this.referenceInstrumentHosts = referenceInstrumentHosts;
	}

}
