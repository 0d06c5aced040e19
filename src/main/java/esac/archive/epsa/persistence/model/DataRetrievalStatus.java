/*
 * Maps controls.data_retrieval_status rows, each a named status with a description, and exposes
 * the retrieval logs that refer to it. DataRetrievalLog's dataRetrievalStatus property owns the
 * link. The set here is only its inverse, filled lazily from the logs whose
 * data_retrieval_status_oid matches this row's id.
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

@Entity
@Table(name = "data_retrieval_status", schema = "controls")
public class DataRetrievalStatus implements Serializable {

	private Integer dataRetrievalStatusOid;
	private String name;
	private String description;
	/**
	 * Starts as an empty set so that a new status can be iterated without a null check. The
	 * three-argument constructor and the setter replace this set, and either can leave null in its
	 * place.
	 */
	private Set<DataRetrievalLog> dataRetrievalLogs = new HashSet<DataRetrievalLog>(
			0);

	public DataRetrievalStatus() {
	}

	public DataRetrievalStatus(String name, String description,
			Set<DataRetrievalLog> dataRetrievalLogs) {
		this.name = name;
		this.description = description;
		this.dataRetrievalLogs = dataRetrievalLogs;
	}

	@SequenceGenerator(name = "generator", sequenceName = "controls.data_retrieval_status_data_retrieval_status_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "data_retrieval_status_oid", unique = true, nullable = false)
	public Integer getDataRetrievalStatusOid() {
		return this.dataRetrievalStatusOid;
	}

	public void setDataRetrievalStatusOid(Integer dataRetrievalStatusOid) {
		this.dataRetrievalStatusOid = dataRetrievalStatusOid;
	}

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
	 * Adding logs to or removing them from this set writes nothing to the table; assign the status
	 * on each DataRetrievalLog instead.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataRetrievalStatus")
	public Set<DataRetrievalLog> getDataRetrievalLogs() {
		return this.dataRetrievalLogs;
	}

	public void setDataRetrievalLogs(Set<DataRetrievalLog> dataRetrievalLogs) {
		this.dataRetrievalLogs = dataRetrievalLogs;
	}

}
