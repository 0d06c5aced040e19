/*
 * Maps a row of psa.giotto_product as a JPA entity with getter-based mapping. The row holds
 * required mode, detector, filter and superpixel codes, a required time and an optional distance,
 * all tied to one Product. The Product link is a lazy many-to-one, but product_oid is unique both
 * on the join column and in the table constraint, so the database keeps at most one row per
 * product. The two constructors differ only in whether distance is set.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;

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
@Table(name = "giotto_product", schema = "psa", uniqueConstraints = @UniqueConstraint(columnNames = { "product_oid" }))
public class GiottoProduct implements Serializable {

	// Null until the entity is persisted, when it is filled from
	// psa.giotto_product_giotto_product_oid_seq.
	private Integer giottoProductOid;
	private Product product;
	private String mode;
	private String detector;
	private String filter;
	private String superpixel;
	private BigDecimal time;
	private BigDecimal distance;

	public GiottoProduct() {
	}

	public GiottoProduct(Product product,
			String mode, String detector, String filter, String superpixel, BigDecimal time) {
		this.product = product;
		this.mode = mode;
		this.detector = detector;
		this.filter = filter;
		this.superpixel = superpixel;
		this.time = time;
	}

	public GiottoProduct(Product product,
			String mode, String detector, String filter, String superpixel, BigDecimal time,
			BigDecimal distance) {
		this.product = product;
		this.mode = mode;
		this.detector = detector;
		this.filter = filter;
		this.superpixel = superpixel;
		this.time = time;
		this.distance = distance;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.giotto_product_giotto_product_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "giotto_product_oid", unique = true, nullable = false)
	public Integer getGiottoProductOid() {
		return this.giottoProductOid;
	}

	public void setGiottoProductOid(Integer giottoProductOid) {
		this.giottoProductOid = giottoProductOid;
	}

	// Product is loaded only when first used, which needs an open persistence context.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_oid", unique = true, nullable = false)
	public Product getProduct() {
		return this.product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	// The four code columns are required and short (3, 1, 5 and 1 characters). Null or longer
	// values are rejected by the database on write, not by this class.
	@Column(name = "mode", nullable = false, length = 3)
	public String getMode() {
		return this.mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	@Column(name = "detector", nullable = false, length = 1)
	public String getDetector() {
		return this.detector;
	}

	public void setDetector(String detector) {
		this.detector = detector;
	}

	@Column(name = "filter", nullable = false, length = 5)
	public String getFilter() {
		return this.filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	@Column(name = "superpixel", nullable = false, length = 1)
	public String getSuperpixel() {
		return this.superpixel;
	}

	public void setSuperpixel(String superpixel) {
		this.superpixel = superpixel;
	}

	// Precision 13 with scale 6 leaves 7 digits before the point, so the largest magnitude stored
	// is 9999999.999999. Time is required, while distance below may be null.
	@Column(name = "time", nullable = false, precision = 13, scale = 6)
	public BigDecimal getTime() {
		return this.time;
	}

	public void setTime(BigDecimal time) {
		this.time = time;
	}

	@Column(name = "distance", precision = 13, scale = 6)
	public BigDecimal getDistance() {
		return this.distance;
	}

	public void setDistance(BigDecimal distance) {
		this.distance = distance;
	}

}
