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
 * Per-product extra attributes. Unlike the Rosetta mapping there is no unique constraint on
 * product_oid, so several rows may reference one product.
 */
@Entity
@Table(name = "smart1_product", schema = "psa")
public class Smart1Product implements Serializable {

	private Integer smart1ProductOid;
	private Product product;
	private String detectorId;
	private String imageObservationType;
	private String processingLevelDesc;
	/**
	 * A String here, whereas the Rosetta mapping stores the same column name as a Long; the two
	 * are not interchangeable.
	 */
	private String dataQualityId;
	private String filterName;
	private String fileName;
	private Integer recordBytes;
	private Integer fileRecords;
	private Integer labelRecords;
	/**
	 * An Integer here, while the Rosetta mapping keeps the same column name as a String of up to
	 * 80 chars.
	 */
	private Integer processingLevelId;

	public Smart1Product() {
	}

	/**
	 * Sets only the required product; every other column is nullable and stays null until set.
	 */
	public Smart1Product(Product product) {
		super();
		this.product = product;
	}

	/**
	 * Only the product is required by the mapping; any other argument may be null.
	 */
	public Smart1Product(Product product, String detectorId, String imageObservationType, String processingLevelDesc, String dataQualityId,
			String filterName, String fileName, Integer recordBytes, Integer fileRecords, Integer labelRecords, Integer processingLevelId) {
		super();
		this.product = product;
		this.detectorId = detectorId;
		this.imageObservationType = imageObservationType;
		this.processingLevelDesc = processingLevelDesc;
		this.dataQualityId = dataQualityId;
		this.filterName = filterName;
		this.fileName = fileName;
		this.recordBytes = recordBytes;
		this.fileRecords = fileRecords;
		this.labelRecords = labelRecords;
		this.processingLevelId = processingLevelId;
	}

	/**
	 * @return the smart1ProductOid
	 */
	@SequenceGenerator(name = "generator", sequenceName = "psa.smart1_product_smart1_product_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "smart1_product_oid", unique = true, nullable = false)
	public Integer getSmart1ProductOid() {
		return this.smart1ProductOid;
	}

	/**
	 * @param smart1ProductOid the smart1ProductOid to set
	 */
	public void setSmart1ProductOid(Integer smart1ProductOid) {
		this.smart1ProductOid = smart1ProductOid;
	}

	/**
	 * @return the product
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_oid", nullable = false)
	public Product getProduct() {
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

	/**
	 * @return the processingLevelDesc
	 */
	@Column(name = "processing_level_desc", length = 80)
	public String getProcessingLevelDesc() {
		return this.processingLevelDesc;
	}

	/**
	 * @param processingLevelDesc the processingLevelDesc to set
	 */
	public void setProcessingLevelDesc(String processingLevelDesc) {
		this.processingLevelDesc = processingLevelDesc;
	}

	/**
	 * @return the dataQualityId
	 */
	@Column(name = "data_quality_id", length = 80)
	public String getDataQualityId() {
		return this.dataQualityId;
	}

	/**
	 * @param dataQualityId the dataQualityId to set
	 */
	public void setDataQualityId(String dataQualityId) {
		this.dataQualityId = dataQualityId;
	}

	/**
	 * @return the filterName
	 */
	@Column(name = "filter_name", length = 80)
	public String getFilterName() {
		return this.filterName;
	}

	/**
	 * @param filterName the filterName to set
	 */
	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	/**
	 * @return the fileName
	 */
	@Column(name = "file_name", length = 80)
	public String getFileName() {
		return this.fileName;
	}

	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return the recordBytes
	 */
	@Column(name = "record_bytes")
	public Integer getRecordBytes() {
		return this.recordBytes;
	}

	/**
	 * @param recordBytes the recordBytes to set
	 */
	public void setRecordBytes(Integer recordBytes) {
		this.recordBytes = recordBytes;
	}

	/**
	 * @return the fileRecords
	 */
	@Column(name = "file_records")
	public Integer getFileRecords() {
		return this.fileRecords;
	}

	/**
	 * @param fileRecords the fileRecords to set
	 */
	public void setFileRecords(Integer fileRecords) {
		this.fileRecords = fileRecords;
	}

	/**
	 * @return the labelRecords
	 */
	@Column(name = "label_records")
	public Integer getLabelRecords() {
		return this.labelRecords;
	}

	/**
	 * @param labelRecords the labelRecords to set
	 */
	public void setLabelRecords(Integer labelRecords) {
		this.labelRecords = labelRecords;
	}

	/**
	 * @return the processingLevelId
	 */
	@Column(name = "processing_level_id")
	public Integer getProcessingLevelId() {
		return this.processingLevelId;
	}

	/**
	 * @param processingLevelId the processingLevelId to set
	 */
	public void setProcessingLevelId(Integer processingLevelId) {
		this.processingLevelId = processingLevelId;
	}
}
