/*
 * Maps a row of psa.ground_based_product, observation details for a single Product, as a JPA
 * entity whose mapping sits on its getters. Every value column and even the product link are
 * nullable, so a row can be saved with only an id. The table constraint on product_oid still keeps
 * product references unique across rows.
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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "ground_based_product", schema = "psa", uniqueConstraints = @UniqueConstraint(columnNames = { "product_oid" }))
public class GroundBasedProduct implements Serializable {

	// Assigned from psa.ground_based_product_ground_based_product_oid_seq when persisted. No
	// constructor sets it.
	private Integer groundBasedProductOid;
	private Product product;
	private Double airmass;
	private Double exposureDuration;
	private String filterName;
	private String observerFullName;
	private String telescopeId;

	public GroundBasedProduct() {
	}

	// Sets every mapped value except the id, which the sequence supplies.
	public GroundBasedProduct(Product product, Double airmass,
			Double exposureDuration, String filterName,
			String observerFullName, String telescopeId) {
		this.product = product;
		this.airmass = airmass;
		this.exposureDuration = exposureDuration;
		this.filterName = filterName;
		this.observerFullName = observerFullName;
		this.telescopeId = telescopeId;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.ground_based_product_ground_based_product_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "ground_based_product_oid", unique = true, nullable = false)
	public Integer getGroundBasedProductOid() {
		return this.groundBasedProductOid;
	}

	public void setGroundBasedProductOid(Integer groundBasedProductOid) {
		this.groundBasedProductOid = groundBasedProductOid;
	}

	// Unlike GiottoProduct, the join column is not marked nullable=false, so the product may be
	// left null. Uniqueness on product_oid still applies.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_oid", unique = true)
	public Product getProduct() {
		return this.product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	@Column(name = "airmass", precision = 8, scale = 0)
	public Double getAirmass() {
		return this.airmass;
	}

	public void setAirmass(Double airmass) {
		this.airmass = airmass;
	}

	@Column(name = "exposure_duration", precision = 8, scale = 0)
	public Double getExposureDuration() {
		return this.exposureDuration;
	}

	public void setExposureDuration(Double exposureDuration) {
		this.exposureDuration = exposureDuration;
	}

	// These lengths (32 here, 200 for the observer name, 32 for the telescope id) bound what the
	// columns accept. Longer values are refused by the database on write.
	@Column(name = "filter_name", length = 32)
	public String getFilterName() {
		return this.filterName;
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	@Column(name = "observer_full_name", length = 200)
	public String getObserverFullName() {
		return this.observerFullName;
	}

	public void setObserverFullName(String observerFullName) {
		this.observerFullName = observerFullName;
	}

	@Column(name = "telescope_id", length = 32)
	public String getTelescopeId() {
		return this.telescopeId;
	}

	public void setTelescopeId(String telescopeId) {
		this.telescopeId = telescopeId;
	}

}
