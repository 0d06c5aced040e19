/*
 * Maps a row of psa.data_producer: a producer of a Dataset, named by its full name. This side
 * owns the dataset_oid foreign key that Dataset shows as its dataProducers set.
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
 * As the owning side, the foreign key is written from this entity's dataset property. Adding a
 * producer only to Dataset's set stores no link.
 */
@Entity
@Table(name = "data_producer", schema = "psa")
public class DataProducer implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataProducerOid;
	private Dataset dataset;
	private String fullName;
	private String institution;
	private String email;

	public DataProducer() {
	}

	/**
	 * Ids come from the named sequence on persist. No allocationSize is given, so the JPA default
	 * of 50 applies, and the provider may take ids in blocks rather than one sequence call per
	 * insert.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "psa.data_producer_data_producer_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "data_producer_oid", unique = true, nullable = false)
	public Integer getDataProducerOid() {
		return this.dataProducerOid;
	}

	public void setDataProducerOid(Integer dataProducerOid) {
		this.dataProducerOid = dataProducerOid;
	}

	/**
	 * This link is required, so a producer can't be stored without its Dataset. Only a lazy proxy
	 * may be held, so reading its fields needs an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "dataset_oid", nullable = false)
	public Dataset getDataset() {
		return this.dataset;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	/**
	 * The full name, institution and email columns are nullable with no length given, so the JPA
	 * default length of 255 applies when the schema is generated.
	 */
	@Column(name = "full_name")
	public String getFullName() {
		return this.fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	@Column(name = "institution")
	public String getInstitution() {
		return this.institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}

	@Column(name = "email")
	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
