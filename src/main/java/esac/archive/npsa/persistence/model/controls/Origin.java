/*
 * Maps a row of controls.origin, a named origin with a description, together with the data
 * retrieval logs that reference it. The logs set mirrors DataRetrievalLog.getOrigin through
 * mappedBy, so the foreign key is written only from the log side.
 */
package esac.archive.npsa.persistence.model.controls;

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

/**
 * Origin entity.
 */
@Entity
@Table(name = "origin", schema = "controls")
public class Origin implements Serializable {

	// Fields

	private Integer originOid;
	private String name;
	private String description;
	/**
	 * Empty by default, so a new origin returns a non-null set; the full constructor replaces it
	 * with its argument, null included.
	 */
	private Set<DataRetrievalLog> dataRetrievalLogs = new HashSet<DataRetrievalLog>(0);

	// Constructors

	/** default constructor */
	public Origin() {
	}

	/** full constructor */
	public Origin(String name, String description, Set<DataRetrievalLog> dataRetrievalLogs) {
		this.name = name;
		this.description = description;
		this.dataRetrievalLogs = dataRetrievalLogs;
	}

	// Property accessors
	@SequenceGenerator(name = "generator", sequenceName = "controls.origin_origin_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")

	@Column(name = "origin_oid", unique = true, nullable = false)
	public Integer getOriginOid() {
		return this.originOid;
	}

	public void setOriginOid(Integer originOid) {
		this.originOid = originOid;
	}

	/**
	 * Length 15 limits the mapped column only; the setter accepts a string of any length.
	 */
	@Column(name = "name", length = 15)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "description", length = 70)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Adding a log to this set alone stores nothing; set the log's origin instead. The set is
	 * loaded on first access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "origin")
	public Set<DataRetrievalLog> getDataRetrievalLogs() {
		return this.dataRetrievalLogs;
	}

	public void setDataRetrievalLogs(Set<DataRetrievalLog> dataRetrievalLogs) {
		this.dataRetrievalLogs = dataRetrievalLogs;
	}

}
