/*
 * Maps psa.mex_product, extra descriptive columns for a single Product, as a Hibernate entity
 * mapped through its getters. The product link is declared many-to-one, but unique constraints on
 * product_oid in both the join column and the table allow at most one row per product. Every
 * descriptive column is optional and declared up to 32 characters, apart from the numeric maximum
 * resolution. No collections are held, so this entity cascades nothing.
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
@Table(name="mex_product"
    ,schema="psa"
    ,uniqueConstraints = @UniqueConstraint(columnNames="product_oid") 
)
public class MexProduct  implements Serializable {

	/**
	 * A fixed version id keeps serialized instances readable across builds as long as the field
	 * set stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private Integer mexProductOid;
     private Product product;
     private String detectorId;
     private String eventType;
     private Double maximumResolution;
     private String mexScanModeId;
     private String processingLevelId;
     private String standardDataProductId;
     private String kernelTypeId;
     private String distributionType;

    public MexProduct() {
    }

	
    /**
     * Fills every mapped column except the id, which the mex_product sequence supplies on persist;
     * any argument may be null since no column here is marked non-null.
     */
    public MexProduct(Product product, String detectorId, String eventType, Double maximumResolution, String mexScanModeId, String processingLevelId, String standardDataProductId, String kernelTypeId, String distributionType) {
       this.product = product;
       this.detectorId = detectorId;
       this.eventType = eventType;
       this.maximumResolution = maximumResolution;
       this.mexScanModeId = mexScanModeId;
       this.processingLevelId = processingLevelId;
       this.standardDataProductId = standardDataProductId;
       this.kernelTypeId = kernelTypeId;
       this.distributionType = distributionType;
    }
   
     /**
      * The sequence assigns the id only at persist time, so it is null on instances built by
      * either constructor.
      */
     @SequenceGenerator(name="generator", sequenceName="psa.mex_product_mex_product_oid_seq")
    @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")

    
    @Column(name="mex_product_oid", unique=true, nullable=false)
    public Integer getMexProductOid() {
        return this.mexProductOid;
    }
    
    public void setMexProductOid(Integer mexProductOid) {
        this.mexProductOid = mexProductOid;
    }
/**
 * Lazy proxy of the owning Product; linking a second MexProduct to a product that already has one
 * is rejected by the unique constraint when the insert is flushed.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="product_oid", unique=true)
    public Product getProduct() {
        return this.product;
    }
    
    public void setProduct(Product product) {
        this.product = product;
    }

    
    /**
     * Like the other string columns below, optional and declared with a length of 32.
     */
    @Column(name="detector_id", length=32)
    public String getDetectorId() {
        return this.detectorId;
    }
    
    public void setDetectorId(String detectorId) {
        this.detectorId = detectorId;
    }

    
    @Column(name="event_type", length=32)
    public String getEventType() {
        return this.eventType;
    }
    
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    
    /**
     * Declared with precision 8 and scale 0, meaning up to eight digits and no fractional part in
     * the column definition, although the Java Double can carry fractions.
     */
    @Column(name="maximum_resolution", precision=8, scale=0)
    public Double getMaximumResolution() {
        return this.maximumResolution;
    }
    
    public void setMaximumResolution(Double maximumResolution) {
        this.maximumResolution = maximumResolution;
    }

    
    @Column(name="mex_scan_mode_id", length=32)
    public String getMexScanModeId() {
        return this.mexScanModeId;
    }
    
    public void setMexScanModeId(String mexScanModeId) {
        this.mexScanModeId = mexScanModeId;
    }

    
    @Column(name="processing_level_id", length=32)
    public String getProcessingLevelId() {
        return this.processingLevelId;
    }
    
    public void setProcessingLevelId(String processingLevelId) {
        this.processingLevelId = processingLevelId;
    }

    
    @Column(name="standard_data_product_id", length=32)
    public String getStandardDataProductId() {
        return this.standardDataProductId;
    }
    
    public void setStandardDataProductId(String standardDataProductId) {
        this.standardDataProductId = standardDataProductId;
    }

    
    @Column(name="kernel_type_id", length=32)
    public String getKernelTypeId() {
        return this.kernelTypeId;
    }
    
    public void setKernelTypeId(String kernelTypeId) {
        this.kernelTypeId = kernelTypeId;
    }

    
    /**
     * Last descriptive column; as with the others, it is only written through the full constructor
     * or this setter.
     */
    @Column(name="distribution_type", length=32)
    public String getDistributionType() {
        return this.distributionType;
    }
    
    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }




}
