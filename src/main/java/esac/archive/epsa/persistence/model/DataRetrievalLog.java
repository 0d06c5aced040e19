/*
 * Maps rows of controls.data_retrieval_log to a JPA entity. Each row records one retrieval with
 * its media, sizes, start and end times, request id and client host details. Because the mapping
 * annotations sit on the getters, the persistence provider reads and writes state through these
 * accessors, not the fields. The row refers to a user, a status, a stats group and an origin
 * through lazily loaded many-to-one foreign keys.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;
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
import javax.persistence.UniqueConstraint;

/**
 * The table-level unique constraint and the unique flag on the reqid column describe the same
 * single-column rule, so a second log with an already stored reqid fails when it is flushed.
 */
@Entity
@Table(name = "data_retrieval_log", schema = "controls", uniqueConstraints = @UniqueConstraint(columnNames = { "reqid" }))
public class DataRetrievalLog implements Serializable {

	// Stays null until the entity is persisted, when the sequence generator on its getter assigns
	// it; neither constructor sets it.
	private Integer dataRetrievalLogOid;
	private User user;
	private DataRetrievalStatus dataRetrievalStatus;
	private StatsGroup statsGroup;
	private Origin origin;
	private String media;
	private BigDecimal totalsize;
	private Date startTime;
	private Date endTime;
	private Integer reqid;
	private String internetSite;
	private String dnsName;
	private Double size;

	// JPA needs this no-argument constructor to build instances for rows it loads.
	public DataRetrievalLog() {
	}

	// Fills every column except the generated id. Any argument may be null, since none of this
	// entity's mappings is declared non-nullable.
	public DataRetrievalLog(User user, DataRetrievalStatus dataRetrievalStatus,
			StatsGroup statsGroup, Origin origin, String media,
			BigDecimal totalsize, Date startTime, Date endTime, Integer reqid,
			String internetSite, String dnsName, Double size) {
		this.user = user;
		this.dataRetrievalStatus = dataRetrievalStatus;
		this.statsGroup = statsGroup;
		this.origin = origin;
		this.media = media;
		this.totalsize = totalsize;
		this.startTime = startTime;
		this.endTime = endTime;
		this.reqid = reqid;
		this.internetSite = internetSite;
		this.dnsName = dnsName;
		this.size = size;
	}

	@SequenceGenerator(name = "generator", sequenceName = "controls.data_retrieval_log_data_retrieval_log_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "data_retrieval_log_oid", unique = true, nullable = false)
	public Integer getDataRetrievalLogOid() {
		return this.dataRetrievalLogOid;
	}

	public void setDataRetrievalLogOid(Integer dataRetrievalLogOid) {
		this.dataRetrievalLogOid = dataRetrievalLogOid;
	}

	// Lazy fetch means loading a log reads only user_oid; the User itself is loaded on first use,
	// which needs the session to still be open.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid")
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "data_retrieval_status_oid")
	public DataRetrievalStatus getDataRetrievalStatus() {
		return this.dataRetrievalStatus;
	}

	// This side owns the data_retrieval_status_oid foreign key, so the value set here is what gets
	// stored; the status's own log set is not updated by this call.
	public void setDataRetrievalStatus(
			DataRetrievalStatus dataRetrievalStatus) {
		this.dataRetrievalStatus = dataRetrievalStatus;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "stats_group_oid")
	public StatsGroup getStatsGroup() {
		return this.statsGroup;
	}

	public void setStatsGroup(StatsGroup statsGroup) {
		this.statsGroup = statsGroup;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "origin_oid")
	public Origin getOrigin() {
		return this.origin;
	}

	public void setOrigin(Origin origin) {
		this.origin = origin;
	}

	@Column(name = "media", length = 10)
	public String getMedia() {
		return this.media;
	}

	public void setMedia(String media) {
		this.media = media;
	}

	@Column(name = "totalsize", precision = 8)
	public BigDecimal getTotalsize() {
		return this.totalsize;
	}

	public void setTotalsize(BigDecimal totalsize) {
		this.totalsize = totalsize;
	}

	// TIMESTAMP keeps both the date and the time of day; the length attribute only affects
	// generated DDL.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "start_time", length = 8)
	public Date getStartTime() {
		return this.startTime;
	}

	// Keeps the caller's Date instance without copying it, so mutating that Date later also
	// changes this entity.
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "end_time", length = 8)
	public Date getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	@Column(name = "reqid", unique = true)
	public Integer getReqid() {
		return this.reqid;
	}

	public void setReqid(Integer reqid) {
		this.reqid = reqid;
	}

	@Column(name = "internet_site", length = 100)
	public String getInternetSite() {
		return this.internetSite;
	}

	public void setInternetSite(String internetSite) {
		this.internetSite = internetSite;
	}

	// No Java code checks the string lengths; a longer value is passed to the database unchanged
	// and is judged there.
	@Column(name = "dns_name", length = 16)
	public String getDnsName() {
		return this.dnsName;
	}

	public void setDnsName(String dnsName) {
		this.dnsName = dnsName;
	}

	@Column(name = "size", precision = 8, scale = 0)
	public Double getSize() {
		return this.size;
	}

	public void setSize(Double size) {
		this.size = size;
	}

}
