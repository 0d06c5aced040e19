/*
 * Maps a row that joins one Group to one Dataset; both links are required and loaded lazily. This
 * is the owning side of Dataset's datasetGroupAccesses collection: setting dataset here is what
 * writes dataset_oid, and the Dataset side only shows the change after a reload. The id is
 * assigned from a database sequence when the entity is persisted.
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

@Entity
@Table(name = "dataset_group_access", schema = "controls")
public class DatasetGroupAccess implements Serializable {

	private Integer datasetGroupAccessOid;
	private Group group;
	private Dataset dataset;

	public DatasetGroupAccess() {
	}

	/**
	 * Neither argument is checked here; both foreign keys are non-nullable, so a null argument
	 * fails when the row is flushed.
	 */
	public DatasetGroupAccess(Group group, Dataset dataset) {
		this.group = group;
		this.dataset = dataset;
	}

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

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "group_oid", nullable = false)
	public Group getGroup() {
		return this.group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "dataset_oid", nullable = false)
	public Dataset getDataset() {
		return this.dataset;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

}
