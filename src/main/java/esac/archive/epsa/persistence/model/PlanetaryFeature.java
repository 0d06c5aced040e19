/*
 * Maps a row of psa.planetary_feature: a named feature of a Target, with its type.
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
 * The type is held as free text, not as an enum or a reference, so any string is stored as given.
 */
@Entity
@Table(name = "planetary_feature", schema = "psa")
public class PlanetaryFeature implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer planetaryFeatureOid;
	private Target target;
	private String name;
	private String type;

	public PlanetaryFeature() {
	}

	/**
	 * The id comes from the named psa sequence on persist.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "psa.planetary_feature_planetary_feature_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "planetary_feature_oid", unique = true, nullable = false)
	public Integer getPlanetaryFeatureOid() {
		return this.planetaryFeatureOid;
	}

	public void setPlanetaryFeatureOid(Integer planetaryFeatureOid) {
		this.planetaryFeatureOid = planetaryFeatureOid;
	}

	/**
	 * The join column is nullable, so a feature may exist without a Target. When set, the Target
	 * is lazily loaded and may be a proxy.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "target_oid")
	public Target getTarget() {
		return this.target;
	}

	public void setTarget(Target target) {
		this.target = target;
	}

	/**
	 * The name is declared not-null, so a feature must be named before it is stored.
	 */
	@Column(name = "name", nullable = false)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The type column is nullable with the default length of 255.
	 */
	@Column(name = "type")
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
