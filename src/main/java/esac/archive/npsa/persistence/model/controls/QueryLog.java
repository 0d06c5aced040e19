/*
 * Maps a row of controls.query_log, recording when a query happened, with an optional user, stats
 * group and internet site. The timestamp is the only non-null column besides the generated id,
 * which is why the minimal constructor takes just that date. Mapping annotations sit on the
 * getters, so the provider reads and writes through these getter and setter pairs.
 */
package esac.archive.npsa.persistence.model.controls;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "query_log", schema = "controls")
public class QueryLog implements Serializable {

	private Integer queryLogOid;
	private User user;
	private StatsGroup statsGroup;
	private Date timestmp;
	private String internetSite;

	/** default constructor */
	public QueryLog() {
	}

	/** minimal constructor */
	public QueryLog(Date timestmp) {
		// Leaves user, stats group and internet site null, all of which the mapping allows.
		this.timestmp = timestmp;
	}

	/** full constructor */
	public QueryLog(User user, StatsGroup statsGroup, Date timestmp, String internetSite) {
		this.user = user;
		this.statsGroup = statsGroup;
		this.timestmp = timestmp;
		this.internetSite = internetSite;
	}

	// Property accessors
	@SequenceGenerator(name = "generator", sequenceName = "controls.query_log_query_log_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")

	@Column(name = "query_log_oid", unique = true, nullable = false)
	public Integer getQueryLogOid() {
		return this.queryLogOid;
	}

	public void setQueryLogOid(Integer queryLogOid) {
		this.queryLogOid = queryLogOid;
	}

	/**
	 * Not declared non-null, so a query may be logged without a user; lazily fetched, so it may be
	 * a proxy until first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid")
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Optional and lazily fetched in the same way as the user link.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "stats_group_oid")
	public StatsGroup getStatsGroup() {
		return this.statsGroup;
	}

	public void setStatsGroup(StatsGroup statsGroup) {
		this.statsGroup = statsGroup;
	}

	/**
	 * The only required column besides the id; TIMESTAMP keeps both the date and the time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "timestmp", nullable = false, length = 8)
	public Date getTimestmp() {
		return this.timestmp;
	}

	public void setTimestmp(Date timestmp) {
		this.timestmp = timestmp;
	}

	@Column(name = "internet_site", length = 100)
	public String getInternetSite() {
		return this.internetSite;
	}

	public void setInternetSite(String internetSite) {
		this.internetSite = internetSite;
	}

}
