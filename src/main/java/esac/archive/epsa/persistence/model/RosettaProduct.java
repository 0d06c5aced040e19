/*
 * Maps a row of psa.rosetta_product, holding extra, mostly optional descriptive columns for a
 * single Product. The Product reference is a lazily loaded many-to-one whose join column is
 * declared unique both on the column and in the table constraint, so each Product has at most one
 * such row. Annotations on the getters make the provider use property access, and the id is taken
 * from a sequence on persist. Apart from the id, no column is declared non-null, so any
 * descriptive value may stay null.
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

/**
 * The table-level constraint on product_oid repeats the unique flag on the join column; either one
 * alone keeps a second row for the same product out.
 */
@Entity
@Table(name = "rosetta_product", schema = "psa", uniqueConstraints = @UniqueConstraint(columnNames = "product_oid"))
public class RosettaProduct implements Serializable {

	private Integer rosettaProductOid;
	private Product product;
	/**
	 * String properties map to columns of declared length 80, except imageObservationType at 60.
	 */
	private String detectorId;
	private String processingLevelId;
	private Long dataQualityId;
	/**
	 * Holds a single Double value per row; the mapping stores no separate components.
	 */
	private Double scTargetPositionVector;
	private Double spacecraftAltitude;
	private String standardDataProductId;
	private Double subSpacecraftLatitude;
	private Double subSpacecraftLongitude;
	private String kernelTypeId;
	private String imageObservationType;

	public RosettaProduct() {
	}

	/**
	 * Sets every property except the id; unlike the repository entities, the product may be null
	 * here because its join column is not declared non-null.
	 */
	public RosettaProduct(Product product, String detectorId, String processingLevelId, Long dataQualityId, Double scTargetPositionVector,
			Double spacecraftAltitude, String standardDataProductId, Double subSpacecraftLatitude, Double subSpacecraftLongitude, String kernelTypeId,
			String imageObservationType) {
		super();
		this.product = product;
		this.detectorId = detectorId;
		this.processingLevelId = processingLevelId;
		this.dataQualityId = dataQualityId;
		this.scTargetPositionVector = scTargetPositionVector;
		this.spacecraftAltitude = spacecraftAltitude;
		this.standardDataProductId = standardDataProductId;
		this.subSpacecraftLatitude = subSpacecraftLatitude;
		this.subSpacecraftLongitude = subSpacecraftLongitude;
		this.kernelTypeId = kernelTypeId;
		this.imageObservationType = imageObservationType;
	}
	
	/**
	 * @return the rosettaProductOid
	 */
	@SequenceGenerator(name = "generator", sequenceName = "psa.rosetta_product_rosetta_product_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "rosetta_product_oid", unique = true, nullable = false)
	public Integer getRosettaProductOid() {
		// Null until persisted, then drawn from the rosetta_product_oid sequence through the
		// generator declared above.
		return this.rosettaProductOid;
	}

	/**
	 * @param rosettaProductOid the rosettaProductOid to set
	 */
	public void setRosettaProductOid(Integer rosettaProductOid) {
		this.rosettaProductOid = rosettaProductOid;
	}

	/**
	 * @return the product
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_oid", unique = true)
	public Product getProduct() {
		// Lazily loaded, so the product's own fields are fetched on first access and need an open
		// persistence context.
		return this.product;
	}

	/**
	 * @param product the product to set
	 */
	public void setProduct(Product product) {
		this.product = product;
	}

	/**
	 * @return the detectorId
	 */
	@Column(name = "detector_id", length = 80)
	public String getDetectorId() {
		return this.detectorId;
	}

	/**
	 * @param detectorId the detectorId to set
	 */
	public void setDetectorId(String detectorId) {
		this.detectorId = detectorId;
	}

	/**
	 * @return the processingLevelId
	 */
	@Column(name = "processing_level_id", length = 80)
	public String getProcessingLevelId() {
		return this.processingLevelId;
	}

	/**
	 * @param processingLevelId the processingLevelId to set
	 */
	public void setProcessingLevelId(String processingLevelId) {
		this.processingLevelId = processingLevelId;
	}

	/**
	 * @return the dataQualityId
	 */
	@Column(name = "data_quality_id")
	public Long getDataQualityId() {
		// Nullable Long, so callers must check for null before unboxing to a primitive.
		return this.dataQualityId;
	}

	/**
	 * @param dataQualityId the dataQualityId to set
	 */
	public void setDataQualityId(Long dataQualityId) {
		this.dataQualityId = dataQualityId;
	}

	/**
	 * @return the scTargetPositionVector
	 */
	@Column(name = "sc_target_position_vector", precision = 8, scale = 0)
	public Double getScTargetPositionVector() {
		return this.scTargetPositionVector;
	}

	/**
	 * @param scTargetPositionVector the scTargetPositionVector to set
	 */
	public void setScTargetPositionVector(Double scTargetPositionVector) {
		this.scTargetPositionVector = scTargetPositionVector;
	}

	/**
	 * @return the spacecraftAltitude
	 */
	@Column(name = "spacecraft_altitude", precision = 8, scale = 0)
	public Double getSpacecraftAltitude() {
		return this.spacecraftAltitude;
	}

	/**
	 * @param spacecraftAltitude the spacecraftAltitude to set
	 */
	public void setSpacecraftAltitude(Double spacecraftAltitude) {
		this.spacecraftAltitude = spacecraftAltitude;
	}

	/**
	 * @return the standardDataProductId
	 */
	@Column(name = "standard_data_product_id", length = 80)
	public String getStandardDataProductId() {
		return this.standardDataProductId;
	}

	/**
	 * @param standardDataProductId the standardDataProductId to set
	 */
	public void setStandardDataProductId(String standardDataProductId) {
		this.standardDataProductId = standardDataProductId;
	}

	/**
	 * @return the subSpacecraftLatitude
	 */
	@Column(name = "sub_spacecraft_latitude", precision = 8, scale = 0)
	public Double getSubSpacecraftLatitude() {
		// Stored as a nullable Double with no range check in this class, so any value the caller
		// sets is accepted.
		return this.subSpacecraftLatitude;
	}

	/**
	 * @param subSpacecraftLatitude the subSpacecraftLatitude to set
	 */
	public void setSubSpacecraftLatitude(Double subSpacecraftLatitude) {
		this.subSpacecraftLatitude = subSpacecraftLatitude;
	}

	/**
	 * @return the subSpacecraftLongitude
	 */
	@Column(name = "sub_spacecraft_longitude", precision = 8, scale = 0)
	public Double getSubSpacecraftLongitude() {
		return this.subSpacecraftLongitude;
	}

	/**
	 * @param subSpacecraftLongitude the subSpacecraftLongitude to set
	 */
	public void setSubSpacecraftLongitude(Double subSpacecraftLongitude) {
		this.subSpacecraftLongitude = subSpacecraftLongitude;
	}

	/**
	 * @return the kernelTypeId
	 */
	@Column(name = "kernel_type_id", length = 80)
	public String getKernelTypeId() {
		return this.kernelTypeId;
	}

	/**
	 * @param kernelTypeId the kernelTypeId to set
	 */
	public void setKernelTypeId(String kernelTypeId) {
		this.kernelTypeId = kernelTypeId;
	}

	/**
	 * @return the imageObservationType
	 */
	@Column(name = "image_observation_type", length = 60)
	public String getImageObservationType() {
		return this.imageObservationType;
	}

	/**
	 * @param imageObservationType the imageObservationType to set
	 */
	public void setImageObservationType(String imageObservationType) {
		this.imageObservationType = imageObservationType;
	}
}
