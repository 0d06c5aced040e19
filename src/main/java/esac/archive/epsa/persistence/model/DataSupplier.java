/*
 * Maps a row of psa.data_supplier: a supplier of a Dataset, named by its full name. This side
 * owns the dataset_oid foreign key that Dataset shows as its dataSuppliers set.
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
 * The dataset foreign key is written from this entity's dataset property. Placing a supplier only
 * in Dataset's dataSuppliers set records nothing in the table.
 */
@Entity
@Table(name = "data_supplier", schema = "psa")
public class DataSupplier implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataSupplierOid;
	private Dataset dataset;
	private String fullName;
	private String institution;
	private String email;

	public DataSupplier() {
	}

	/**
	 * The id is drawn from the named sequence on persist. With no allocationSize set, the JPA
	 * default of 50 lets the provider reserve ids in blocks.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "psa.data_supplier_data_supplier_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "data_supplier_oid", unique = true, nullable = false)
	public Integer getDataSupplierOid() {
		return this.dataSupplierOid;
	}

	public void setDataSupplierOid(Integer dataSupplierOid) {
		this.dataSupplierOid = dataSupplierOid;
	}

	/**
	 * The join column is not-null, so every supplier needs a Dataset set before it is stored. The
	 * lazy fetch may leave a proxy that loads only inside an open persistence context.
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
	 * All three text columns are nullable. Without a length, the JPA default of 255 characters is
	 * used for a generated schema.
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
