/*
 * Maps one row of controls.access_log, which records when the archive was accessed, with an
 * optional user, StatsGroup and site, as QueryLog does for queries.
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

/**
 * Nothing in this class sets timestmp, so callers must fill it before persisting because its
 * column is declared not-null. The other three values may stay null.
 */
@Entity
@Table(name = "access_log", schema = "controls")
public class AccessLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer accessLogOid;
	private User user;
	private StatsGroup statsGroup;
	private Date timestmp;
	private String internetSite;

	public AccessLog() {
	}

	@SequenceGenerator(name = "generator", sequenceName = "controls.access_log_access_log_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "access_log_oid", unique = true, nullable = false)
	public Integer getAccessLogOid() {
		return this.accessLogOid;
	}

	public void setAccessLogOid(Integer accessLogOid) {
		this.accessLogOid = accessLogOid;
	}

	/**
	 * The join column is nullable, so an access row may have no user. With lazy fetching, the User
	 * may be a proxy that is loaded on first access, which needs an open persistence context.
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
	 * This link is also optional and lazy, so the same proxy rule applies.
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
	 * TIMESTAMP keeps both the date and the time of day of the java.util.Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "timestmp", nullable = false)
	public Date getTimestmp() {
		return this.timestmp;
	}

	public void setTimestmp(Date timestmp) {
		this.timestmp = timestmp;
	}

	/**
	 * The column is declared 100 characters long and may be null.
	 */
	@Column(name = "internet_site", length = 100)
	public String getInternetSite() {
		return this.internetSite;
	}

	public void setInternetSite(String internetSite) {
		this.internetSite = internetSite;
	}

}
