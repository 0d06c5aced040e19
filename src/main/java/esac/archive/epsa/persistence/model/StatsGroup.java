/*
 * Maps a row of controls.stats_group, a named group that access, query and data retrieval log
 * entries point to. The name is the only required column; the three log sets are inverse
 * one-to-many sides loaded lazily, each keyed by the statsGroup property on the log entity, so
 * links are stored by setting that property on each log entry. The id is drawn from a sequence on
 * persist.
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

/**
 * Lives in the controls schema, unlike the psa entities, and declares no unique constraint, so two
 * groups may share a name.
 */
@Entity
@Table(name = "stats_group", schema = "controls")
public class StatsGroup implements Serializable {

	private Integer statsGroupOid;
	private String statsGroup;
	/**
	 * Empty by default so a new group can be read or added to without a null check; the full
	 * constructor replaces these defaults.
	 */
	private Set<AccessLog> accessLogs = new HashSet<>(0);
	private Set<QueryLog> queryLogs = new HashSet<>(0);
	private Set<DataRetrievalLog> dataRetrievalLogs = new HashSet<>(0);

	public StatsGroup() {
	}

	/**
	 * Only the required name is set; the id waits for the sequence and the log sets stay empty.
	 */
	public StatsGroup(String statsGroup) {
		super();
		this.statsGroup = statsGroup;
	}

	public StatsGroup(String statsGroup, Set<AccessLog> accessLogs, Set<QueryLog> queryLogs, Set<DataRetrievalLog> dataRetrievalLogs) {
		this.statsGroup = statsGroup;
		this.accessLogs = accessLogs;
		this.queryLogs = queryLogs;
		this.dataRetrievalLogs = dataRetrievalLogs;
	}
	
	/**
	 * @return the statsGroupOid
	 */
	@SequenceGenerator(name = "generator", sequenceName = "controls.stats_group_stats_group_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")	
	@Column(name = "stats_group_oid", unique = true, nullable = false)
	public Integer getStatsGroupOid() {
		return this.statsGroupOid;
	}

	/**
	 * @param statsGroupOid the statsGroupOid to set
	 */
	public void setStatsGroupOid(Integer statsGroupOid) {
		this.statsGroupOid = statsGroupOid;
	}

	/**
	 * @return the statsGroup
	 */
	@Column(name = "stats_group", nullable = false, length = 50)
	public String getStatsGroup() {
		// Non-null, with a declared length of 50 characters.
		return this.statsGroup;
	}

	/**
	 * @param statsGroup the statsGroup to set
	 */
	public void setStatsGroup(String statsGroup) {
		this.statsGroup = statsGroup;
	}

	/**
	 * @return the accessLogs
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "statsGroup")
	public Set<AccessLog> getAccessLogs() {
		return this.accessLogs;
	}

	/**
	 * @param accessLogs the accessLogs to set
	 */
	public void setAccessLogs(Set<AccessLog> accessLogs) {
		this.accessLogs = accessLogs;
	}

	/**
	 * @return the queryLogs
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "statsGroup")
	public Set<QueryLog> getQueryLogs() {
		return this.queryLogs;
	}

	/**
	 * @param queryLogs the queryLogs to set
	 */
	public void setQueryLogs(Set<QueryLog> queryLogs) {
		this.queryLogs = queryLogs;
	}

	/**
	 * @return the dataRetrievalLogs
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "statsGroup")
	public Set<DataRetrievalLog> getDataRetrievalLogs() {
		return this.dataRetrievalLogs;
	}

	/**
	 * @param dataRetrievalLogs the dataRetrievalLogs to set
	 */
	public void setDataRetrievalLogs(Set<DataRetrievalLog> dataRetrievalLogs) {
		this.dataRetrievalLogs = dataRetrievalLogs;
	}
}
