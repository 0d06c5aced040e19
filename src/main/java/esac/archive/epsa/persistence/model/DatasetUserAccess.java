/*
 * Maps a row that grants one User access to one Dataset, as DatasetGroupAccess does for a Group.
 * This is the owning side of Dataset's datasetUserAccesses collection.
 */
package esac.archive.epsa.persistence.model;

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
 * Both links are required, so each grant names exactly one user and one dataset. No unique
 * constraint is declared on the pair, so this mapping alone does not stop the same grant from
 * being stored twice.
 */
@Entity
@Table(name = "dataset_user_access", schema = "controls")
public class DatasetUserAccess implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer datasetUserAccessOid;
	private User user;
	private Dataset dataset;

	public DatasetUserAccess() {
	}

	/**
	 * The id is taken from the named sequence when the grant is persisted.
	 */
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
	 * This link is lazy and not-null. The User may be a proxy, so reading its fields needs an open
	 * persistence context.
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
	 * The dataset is required and lazily loaded in the same way as the user.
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
