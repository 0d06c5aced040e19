/*
 * Maps a row of controls.dataset_user_access, which links one User to one Dataset under a
 * sequence-generated identifier. Both links are lazy many-to-one associations whose foreign key
 * columns are declared non-null, so a row needs both set before it is written.
 */
package esac.archive.npsa.persistence.model.controls;

import esac.archive.npsa.persistence.model.npsa.Dataset;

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

/**
 * DatasetUserAccess entity.
 */
@Entity
@Table(name = "dataset_user_access", schema = "controls")
public class DatasetUserAccess implements Serializable {

	// Fields

	private Integer datasetUserAccessOid;
	private User user;
	private Dataset dataset;

	// Constructors

	/** default constructor */
	public DatasetUserAccess() {
	}

	/** full constructor */
	public DatasetUserAccess(User user, Dataset dataset) {
		// Neither argument is checked; the id is left null for the sequence to fill on persist.
		this.user = user;
		this.dataset = dataset;
	}

	// Property accessors
	@SequenceGenerator(name = "generator", sequenceName = "psa.dataset_user_access_dataset_user_access_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")

	@Column(name = "dataset_user_access_oid", unique = true, nullable = false)
	public Integer getDatasetUserAccessOid() {
		return this.datasetUserAccessOid;
	}

	public void setDatasetUserAccessOid(Integer datasetUserAccessOid) {
		this.datasetUserAccessOid = datasetUserAccessOid;
	}

	/**
	 * The user_oid column is declared non-null, so a row must carry a user when written; lazy
	 * fetch may leave a proxy here until first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid", nullable = false)
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Same rule as the user link: dataset_oid is non-null and lazily fetched.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "dataset_oid", nullable = false)
	public Dataset getDataset() {
		return this.dataset;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

}
