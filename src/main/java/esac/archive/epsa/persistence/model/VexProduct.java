/*
 * Maps one row of psa.vex_product to a Hibernate/JPA entity that holds extra observation details
 * for a Product: sub-spacecraft position and altitude, detector and data-product identifiers,
 * channel, frame, compression, resolution, observation and record types, kernel type, pointing
 * mode and scan mode. As in Target, the annotations sit on the getters, so all access goes through
 * the accessors. The product_oid join column is unique, both on the column and in the table
 * constraint, so although the mapping is many-to-one, each Product can have at most one VexProduct
 * row. Only the key is required; every other column may be null.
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
 * source file for entity class VexProduct
 */
@Entity
@Table(name="vex_product"
    ,schema="psa"
    , uniqueConstraints = {@UniqueConstraint(columnNames="product_oid")}
)
public class VexProduct implements Serializable {

    /** VEX Product Oid */
    private Integer vexProductOid;
    /** product */
    private Product product;
    /** Sub Spacecraft Latitude */
    private Double subSpacecraftLatitude;
    /** Sub Spacecraft Longitude */
    private Double subSpacecraftLongitude;
    /** Spacecraft Altitude */
    private Double spacecraftAltitude;
    /** Detector ID, max length 32 */
    private String detectorId;
    /** Standard Data Product ID, max length 32 */
    private String standardDataProductId;
    /** VEX Science Case ID */
    private String vexScienceCaseId;
    /** VEX Channel ID, max length 60 */
    private String vexChannelId;
    /** Frame Parameter, max length 60 */
    private String frameParameter;
    /** Instrument Compression Name */
    private String instCmprsName;
    /** Maximum Resolution */
    private Double maximumResolution;
    /** Observation Type, max length 60 */
    private String observationType;
    /** Record Type, max length 60 */
    private String recordType;
    /** Kernel Type ID, max length 80 */
    private String kernelTypeId;
    /** Spacecraft Pointing Mode, max length 60 */
    private String spacecraftPointingMode;
    /** VEX Scan Mode ID */
    private String vexScanModeId;

    // Required by the persistence provider to create instances before populating them through the
    // setters; every property starts as null.
    public VexProduct() {
    }
    
	// Fills every mapped property except the key, which the sequence supplies on first save; any
	// argument may be null, since none of these columns is declared not-null.
	public VexProduct(Product product, Double subSpacecraftLatitude, Double subSpacecraftLongitude, Double spacecraftAltitude, String detectorId, String standardDataProductId, String vexScienceCaseId, String vexChannelId, String frameParameter, String instCmprsName, Double maximumResolution, String observationType, String recordType, String kernelTypeId, String spacecraftPointingMode, String vexScanModeId) {
       this.product = product;
       this.subSpacecraftLatitude = subSpacecraftLatitude;
       this.subSpacecraftLongitude = subSpacecraftLongitude;
       this.spacecraftAltitude = spacecraftAltitude;
       this.detectorId = detectorId;
       this.standardDataProductId = standardDataProductId;
       this.vexScienceCaseId = vexScienceCaseId;
       this.vexChannelId = vexChannelId;
       this.frameParameter = frameParameter;
       this.instCmprsName = instCmprsName;
       this.maximumResolution = maximumResolution;
       this.observationType = observationType;
       this.recordType = recordType;
       this.kernelTypeId = kernelTypeId;
       this.spacecraftPointingMode = spacecraftPointingMode;
       this.vexScanModeId = vexScanModeId;
    }
   
    // Keys come from the database sequence psa.vex_product_vex_product_oid_seq when a new row is
    // inserted, so the field is null until then.
    @SequenceGenerator(name="generator", sequenceName="psa.vex_product_vex_product_oid_seq")
    @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")

    @Column(name="vex_product_oid", unique=true, nullable=false)
    public Integer getVexProductOid() {
        return this.vexProductOid;
    }
    
    public void setVexProductOid(Integer vexProductOid) {
        this.vexProductOid = vexProductOid;
    }

    // With lazy fetching, getProduct can return an uninitialised proxy that loads the Product only
    // when one of its properties is read, which needs an open session; the unique join column
    // allows only one VexProduct per product_oid, and a second insert for the same product fails
    // in the database.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="product_oid", unique=true)
    public Product getProduct() {
        return this.product;
    }
    
    // Changing the product here repoints product_oid on the next flush; pointing two VexProduct
    // rows at the same product breaks the unique constraint.
    public void setProduct(Product product) {
        this.product = product;
    }

    // Latitude, longitude and altitude are held as Double; precision 8 and scale 0 only shape the
    // column when the schema is generated from these mappings and do not round the value held
    // here.
    @Column(name="sub_spacecraft_latitude", precision=8, scale=0)
    public Double getSubSpacecraftLatitude() {
        return this.subSpacecraftLatitude;
    }
    
    public void setSubSpacecraftLatitude(Double subSpacecraftLatitude) {
        this.subSpacecraftLatitude = subSpacecraftLatitude;
    }

    @Column(name="sub_spacecraft_longitude", precision=8, scale=0)
    public Double getSubSpacecraftLongitude() {
        return this.subSpacecraftLongitude;
    }
    
    public void setSubSpacecraftLongitude(Double subSpacecraftLongitude) {
        this.subSpacecraftLongitude = subSpacecraftLongitude;
    }

    @Column(name="spacecraft_altitude", precision=8, scale=0)
    public Double getSpacecraftAltitude() {
        return this.spacecraftAltitude;
    }
    
    public void setSpacecraftAltitude(Double spacecraftAltitude) {
        this.spacecraftAltitude = spacecraftAltitude;
    }

    @Column(name="detector_id", length=32)
    public String getDetectorId() {
        return this.detectorId;
    }
    
    public void setDetectorId(String detectorId) {
        this.detectorId = detectorId;
    }

    @Column(name="standard_data_product_id", length=32)
    public String getStandardDataProductId() {
        return this.standardDataProductId;
    }
    
    public void setStandardDataProductId(String standardDataProductId) {
        this.standardDataProductId = standardDataProductId;
    }

    // No length is given, so the JPA default of 255 characters applies when the schema is
    // generated.
    @Column(name="vex_science_case_id")
    public String getVexScienceCaseId() {
        return this.vexScienceCaseId;
    }
    
    public void setVexScienceCaseId(String vexScienceCaseId) {
        this.vexScienceCaseId = vexScienceCaseId;
    }

    @Column(name="vex_channel_id", length=60)
    public String getVexChannelId() {
        return this.vexChannelId;
    }
    
    public void setVexChannelId(String vexChannelId) {
        this.vexChannelId = vexChannelId;
    }

    @Column(name="frame_parameter", length=60)
    public String getFrameParameter() {
        return this.frameParameter;
    }
    
    public void setFrameParameter(String frameParameter) {
        this.frameParameter = frameParameter;
    }

    @Column(name="inst_cmprs_name", precision=8, scale=0)
    public String getInstCmprsName() {
        return this.instCmprsName;
    }
    
    public void setInstCmprsName(String instCmprsName) {
        this.instCmprsName = instCmprsName;
    }

    @Column(name="maximum_resolution", precision=8, scale=0)
    public Double getMaximumResolution() {
        return this.maximumResolution;
    }
    
    public void setMaximumResolution(Double maximumResolution) {
        this.maximumResolution = maximumResolution;
    }

    @Column(name="observation_type", length=60)
    public String getObservationType() {
        return this.observationType;
    }
    
    public void setObservationType(String observationType) {
        this.observationType = observationType;
    }

    @Column(name="record_type", length=60)
    public String getRecordType() {
        return this.recordType;
    }
    
    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    // Kernel type allows 80 characters, the widest of the sized string columns here; the others
    // allow 32 or 60.
    @Column(name="kernel_type_id", length=80)
    public String getKernelTypeId() {
        return this.kernelTypeId;
    }
    
    public void setKernelTypeId(String kernelTypeId) {
        this.kernelTypeId = kernelTypeId;
    }

    @Column(name="spacecraft_pointing_mode", length=60)
    public String getSpacecraftPointingMode() {
        return this.spacecraftPointingMode;
    }
    
    public void setSpacecraftPointingMode(String spacecraftPointingMode) {
        this.spacecraftPointingMode = spacecraftPointingMode;
    }

    @Column(name="vex_scan_mode_id", precision=8, scale=0)
    public String getVexScanModeId() {
        return this.vexScanModeId;
    }
    
    public void setVexScanModeId(String vexScanModeId) {
        this.vexScanModeId = vexScanModeId;
    }

}
