/*
 * Maps one row of controls.query_log, which records a timestamp together with an optional user, an
 * optional StatsGroup and an optional site string of up to 100 characters. The getter annotations
 * make the provider use property access. The id comes from a sequence, and both links load lazily.
 */
package esac.archive.epsa.persistence.model;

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

	public QueryLog() {
	}

	/**
	 * Sets only the timestamp, which is the one column besides the generated id that is declared
	 * not null, so this is the smallest instance that can be persisted.
	 */
	public QueryLog(Date timestmp) {
		this.timestmp = timestmp;
	}

	public QueryLog(User user, StatsGroup statsGroup, Date timestmp, String internetSite) {
		this.user = user;
		this.statsGroup = statsGroup;
		this.timestmp = timestmp;
		this.internetSite = internetSite;
	}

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
	 * The join column is nullable, so a log row may be stored without a user; the stats group link
	 * below is nullable in the same way.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid")
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "stats_group_oid")
	public StatsGroup getStatsGroup() {
		return this.statsGroup;
	}

	public void setStatsGroup(StatsGroup statsGroup) {
		this.statsGroup = statsGroup;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day. A null value fails at flush because the
	 * column is not null.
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
