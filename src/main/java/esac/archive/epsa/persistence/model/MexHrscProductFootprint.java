/*
 * JPA entity for a row of psa.mex_hrsc_product_footprint holding a point count, tolerance, centre
 * longitude and latitude and a filter string, linked lazily to a MexProduct. Unlike the ingestion
 * entities its key is not generated, so the caller supplies it through a constructor or setter
 * before persisting. Every column other than the key is nullable, so the one-argument constructor
 * already yields an insertable row.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "mex_hrsc_product_footprint", schema = "psa")
public class MexHrscProductFootprint implements Serializable {
	
	private Integer mexHrscProductFootprintOid;
	private MexProduct mexProduct;
	private Integer numberOfPoints;
	private Double tolerance;
	private Double centerLongitude;
	private Double centerLatitude;
	private String filter;

	public MexHrscProductFootprint() {}

	public MexHrscProductFootprint(Integer mexHrscProductFootprintOid) {
		this.mexHrscProductFootprintOid = mexHrscProductFootprintOid;
	}

	public MexHrscProductFootprint(Integer mexHrscProductFootprintOid,
			MexProduct mexProduct, Integer numberOfPoints, Double tolerance,
			Double centerLongitude, Double centerLatitude, String filter) {
		this.mexHrscProductFootprintOid = mexHrscProductFootprintOid;
		this.mexProduct = mexProduct;
		this.numberOfPoints = numberOfPoints;
		this.tolerance = tolerance;
		this.centerLongitude = centerLongitude;
		this.centerLatitude = centerLatitude;
		this.filter = filter;
	}

	@Id 
	@Column(name = "mex_hrsc_product_footprint_oid", unique = true, nullable = false)
	public Integer getMexHrscProductFootprintOid() {
		return mexHrscProductFootprintOid;
	}

	public void setMexHrscProductFootprintOid(Integer mexHrscProductFootprintOid) {
		this.mexHrscProductFootprintOid = mexHrscProductFootprintOid;
	}

	/**
	 * Nullable foreign key, so a footprint can exist without a product; lazy, so the MexProduct
	 * may be a proxy fetched on first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "mex_product_oid")
	public MexProduct getMexProduct() {
		return mexProduct;
	}

	public void setMexProduct(MexProduct mexProduct) {
		this.mexProduct = mexProduct;
	}

	@Column(name = "number_of_points")
	public Integer getNumberOfPoints() {
		return numberOfPoints;
	}

	public void setNumberOfPoints(Integer numberOfPoints) {
		this.numberOfPoints = numberOfPoints;
	}

	@Column(name = "tolerance", precision = 8, scale = 0)
	public Double getTolerance() {
		return tolerance;
	}

	public void setTolerance(Double tolerance) {
		this.tolerance = tolerance;
	}

	@Column(name = "center_longitude", precision = 8, scale = 0)
	public Double getCenterLongitude() {
		return centerLongitude;
	}

	public void setCenterLongitude(Double centerLongitude) {
		this.centerLongitude = centerLongitude;
	}

	@Column(name = "center_latitude", precision = 8, scale = 0)
	public Double getCenterLatitude() {
		return centerLatitude;
	}

	public void setCenterLatitude(Double centerLatitude) {
		this.centerLatitude = centerLatitude;
	}

	/**
	 * length = 10 only sizes the column in generated schema; nothing in this class checks the
	 * length before insert.
	 */
	@Column(name = "filter", length = 10)
	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}
}
