/*
 * Maps one row of the controls.data_retrieval_log table through JPA, recording a data retrieval
 * with its user, status, stats group and origin links, plus media, sizes, start and end times and
 * a request id. Because the identifier mapping sits on a getter, the provider uses property
 * access: it reads and writes each column through the getter and setter pairs, so mapping
 * annotations belong on the getters, not the fields. The four links are lazy many-to-one
 * associations owned by this side, and DataRetrievalStatus and Origin expose the reverse sets
 * through mappedBy.
 */
package esac.archive.npsa.persistence.model.controls;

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
 * The reqid column is declared unique twice, here at table level and again on its column mapping,
 * so two rows carrying the same request id violate that constraint when written.
 */
@Entity
@Table(name = "data_retrieval_log", schema = "controls", uniqueConstraints = { @UniqueConstraint(columnNames = "reqid") })
public class DataRetrievalLog implements Serializable {

	// Fields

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

	// Constructors

	/** default constructor */
	public DataRetrievalLog() {
	}

	/** full constructor */
	public DataRetrievalLog(User user, DataRetrievalStatus dataRetrievalStatus, StatsGroup statsGroup, Origin origin, String media, BigDecimal totalsize, Date startTime, Date endTime, Integer reqid,
            String internetSite, String dnsName, Double size) {
		// The identifier is left null here; the sequence generator below assigns it when the
		// entity is persisted.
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

	// Declares the database sequence that the generated identifier draws from; the id stays null
	// on a new instance until it is persisted.
	@SequenceGenerator(name = "generator", sequenceName = "controls.data_retrieval_log_data_retrieval_log_oid_seq")
	// Property accessors
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")

	@Column(name = "data_retrieval_log_oid", unique = true, nullable = false)
	public Integer getDataRetrievalLogOid() {
		return this.dataRetrievalLogOid;
	}

	public void setDataRetrievalLogOid(Integer dataRetrievalLogOid) {
		this.dataRetrievalLogOid = dataRetrievalLogOid;
	}

	// Lazy fetch means a loaded log may hold a proxy here that is loaded on first access; the join
	// column is not declared non-null, so a log may have no user.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid")
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	// This side owns the foreign key: link a log to a status by setting it here, because the
	// status's dataRetrievalLogs set is only a mapped-by mirror and is not written.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "data_retrieval_status_oid")
	public DataRetrievalStatus getDataRetrievalStatus() {
		return this.dataRetrievalStatus;
	}

	public void setDataRetrievalStatus(DataRetrievalStatus dataRetrievalStatus) {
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

	// Precision 8 with the default scale of 0 allows up to eight digits in the column, e.g.
	// 12345678 but not 123456789; the Java value itself is not checked.
	@Column(name = "totalsize", precision = 8)
	public BigDecimal getTotalsize() {
		return this.totalsize;
	}

	public void setTotalsize(BigDecimal totalsize) {
		this.totalsize = totalsize;
	}

	// TIMESTAMP keeps both the date and the time of day; start_time and end_time are independent,
	// and nothing here requires endTime to follow startTime.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "start_time", length = 8)
	public Date getStartTime() {
		return this.startTime;
	}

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
	
	// The length of 16 applies to the mapped column only; this class accepts longer strings
	// without complaint.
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
