/*
 * Maps a row of controls.dataset_group_access, which links one Group to one Dataset under a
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
 * DatasetGroupAccess entity.
 */
@Entity
@Table(name = "dataset_group_access", schema = "controls")
public class DatasetGroupAccess implements Serializable {

	// Fields

	private Integer datasetGroupAccessOid;
	private Group group;
	private Dataset dataset;

	// Constructors

	/** default constructor */
	public DatasetGroupAccess() {
	}

	/** full constructor */
	public DatasetGroupAccess(Group group, Dataset dataset) {
		// Neither argument is checked; the id is left null for the sequence to fill on persist.
		this.group = group;
		this.dataset = dataset;
	}

	// Property accessors
	@SequenceGenerator(name = "generator", sequenceName = "psa.dataset_group_access_dataset_group_access_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")

	@Column(name = "dataset_group_access_oid", unique = true, nullable = false)
	public Integer getDatasetGroupAccessOid() {
		return this.datasetGroupAccessOid;
	}

	public void setDatasetGroupAccessOid(Integer datasetGroupAccessOid) {
		this.datasetGroupAccessOid = datasetGroupAccessOid;
	}

	/**
	 * The group_oid column is declared non-null, so a row must carry a group when written; lazy
	 * fetch may leave a proxy here until the group is first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "group_oid", nullable = false)
	public Group getGroup() {
		return this.group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

	/**
	 * Same rule as the group link: dataset_oid is non-null and lazily fetched.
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
