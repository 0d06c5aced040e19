/*
 * Maps one row of npsa.feature, a named item attached to a Target, together with its type and
 * origin text. Names are unique across the table and every column is non-null, so a feature needs
 * a target, a name, a type and an origin before it is flushed.
 */
package esac.archive.npsa.persistence.model.npsa;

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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "feature",
		schema = "npsa", 
		uniqueConstraints = @UniqueConstraint(columnNames = "name"))

public class Feature implements Serializable {

	private static final long serialVersionUID = 7001593070337152924L;
	private Long featureOid;
	private Target target;
	private String name;
	private String type;
	private String origin;

	public Feature() {
	}

	public Feature(Long featureOid, Target target, String name, String type, String origin) {
		this.featureOid = featureOid;
		this.target = target;
		this.name = name;
		this.type = type;
		this.origin = origin;
	}

	/**
	 * The key is drawn from the npsa.feature_feature_oid_seq sequence when the entity is
	 * persisted.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "npsa.feature_feature_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "feature_oid", unique = true, nullable = false)
	public Long getFeatureOid() {
		return this.featureOid;
	}

	public void setFeatureOid(Long featureOid) {
		this.featureOid = featureOid;
	}

	/**
	 * The target is required and fetched lazily, so the Target row is loaded only on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "target_oid", nullable = false)
	public Target getTarget() {
		return this.target;
	}

	public void setTarget(Target target) {
		this.target = target;
	}

	/**
	 * The name is unique across all features, so saving a second feature with an existing name
	 * fails at the database.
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

	@Column(name = "origin", nullable = false, length = 0)
	public String getOrigin() {
		return this.origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

}
