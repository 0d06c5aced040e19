/*
 * Maps a row of controls.stats_group: a generated key, a required name of up to 50 characters, and
 * three lazily loaded sets of AccessLog, QueryLog and DataRetrievalLog rows that point back at it.
 * The mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through these getter and setter pairs, not the fields. The three sets are inverse sides. Their
 * foreign keys are written from each log's own statsGroup property.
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

@Entity
@Table(name = "stats_group", schema = "controls")
public class StatsGroup implements Serializable {

	private Integer statsGroupOid;
	private String statsGroup;
	/**
	 * Each set starts empty and non-null, so a new group returns an empty collection. The
	 * three-set constructor replaces all three with whatever the caller passes, null included.
	 */
	private Set<AccessLog> accessLogs = new HashSet<AccessLog>(0);
	private Set<QueryLog> queryLogs = new HashSet<QueryLog>(0);
	private Set<DataRetrievalLog> dataRetrievalLogs = new HashSet<DataRetrievalLog>(0);

	public StatsGroup() {
	}

	public StatsGroup(String statsGroup) {
		this.statsGroup = statsGroup;
	}

	public StatsGroup(String statsGroup, Set<AccessLog> accessLogs, Set<QueryLog> queryLogs,
			Set<DataRetrievalLog> dataRetrievalLogs) {
		this.statsGroup = statsGroup;
		this.accessLogs = accessLogs;
		this.queryLogs = queryLogs;
		this.dataRetrievalLogs = dataRetrievalLogs;
	}

	/**
	 * The key comes from the named database sequence when the entity is persisted. A new instance
	 * reports null until then.
	 */
	@SequenceGenerator(name="generator", sequenceName="controls.stats_group_stats_group_oid_seq")
	@Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "stats_group_oid", unique = true, nullable = false)
	public Integer getStatsGroupOid() {
		return this.statsGroupOid;
	}

	public void setStatsGroupOid(Integer statsGroupOid) {
		this.statsGroupOid = statsGroupOid;
	}

	@Column(name = "stats_group", nullable = false, length = 50)
	public String getStatsGroup() {
		return this.statsGroup;
	}

	public void setStatsGroup(String statsGroup) {
		this.statsGroup = statsGroup;
	}

	/**
	 * Adding a log to this set alone stores nothing. Because mappedBy makes the log the owning
	 * side, the log's statsGroup property must be set as well.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "statsGroup")
	public Set<AccessLog> getAccessLogs() {
		return this.accessLogs;
	}

	public void setAccessLogs(Set<AccessLog> accessLogs) {
		this.accessLogs = accessLogs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "statsGroup")
	public Set<QueryLog> getQueryLogs() {
		return this.queryLogs;
	}

	public void setQueryLogs(Set<QueryLog> queryLogs) {
		this.queryLogs = queryLogs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "statsGroup")
	public Set<DataRetrievalLog> getDataRetrievalLogs() {
		return this.dataRetrievalLogs;
	}

	public void setDataRetrievalLogs(Set<DataRetrievalLog> dataRetrievalLogs) {
		this.dataRetrievalLogs = dataRetrievalLogs;
	}

}
