/*
 * Maps a row of psa.product: the product identifier with its release and revision, the dataset it
 * belongs to, and an optional instrument. It also holds observation times, spacecraft clock values
 * and the sets of dependent rows that point back at it. Every collection is the inverse side of a
 * product property on the dependent entity, so the foreign key is written from that side. Only
 * channel ids and instrument types are cascaded, so saving a Product also saves those entries.
 * Annotations on the getters make the provider go through the getter and setter pairs.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * A product id may repeat across datasets but only once within one dataset. Release and revision
 * are outside the declared constraint, so a second release of the same id in the same dataset
 * cannot be a separate row.
 */
@Entity
@Table(name = "product", schema = "psa", uniqueConstraints =  @UniqueConstraint(columnNames = { "dataset_oid", "product_id" }) )
public class Product implements Serializable
{

	private Integer psaProductOid;
	private Dataset dataset;
	private Instrument instrument;
	private String productId;
	private Integer release;
	private Integer revision;
	private String targetName;
	private Date startTime;
	private Date stopTime;
	private Long orbitNumber;
	private String productType;
	private String instrumentModeId;
	private String subphaseName;
	private String targetType;
	private Double spacecraftClockStartCount;
	private Double spacecraftClockStopCount;
	private Long spacecraftClockResetStart;
	private Long spacecraftClockResetStop;
	// Every dependent collection starts empty and non-null. Only the full constructor replaces
	// them, and it stores the passed sets as they are, so passing null leaves a null collection.
	private Set<RosettaProduct> rosettaProducts = new HashSet<>(0);
	private Set<Smart1Product> smart1Products = new HashSet<>(0);
	private Set<MexProduct> mexProducts = new HashSet<>(0);
	private Set<RepositoryFileProduct> repositoryFileProducts = new HashSet<>(0);
	private Set<ProductChannelId> productChannelIds = new HashSet<>(0);
	private Set<GroundBasedProduct> groundBasedProducts = new HashSet<>(0);
	private Set<VexProduct> vexProducts = new HashSet<>(0);
	private Set<ProductBrowseImage> productBrowseImages = new HashSet<>(0);
	private Set<GiottoProduct> giottoProducts = new HashSet<>(0);
	private Set<ProductPointer> productPointers = new HashSet<>(0);
	private Set<ProductInstrumentType> productInstrumentTypes = new HashSet<>(0);

	public Product()
	{
	}

	// Sets only the four values whose columns are required besides the key. The instrument and the
	// descriptive columns stay null, and the collections stay empty.
	public Product(Dataset dataset, String productId, Integer release, Integer revision)
	{
		this.dataset = dataset;
		this.productId = productId;
		this.release = release;
		this.revision = revision;
	}

	// Assigns every field directly. The caller's sets become this product's collections, so later
	// changes through either reference are shared.
	public Product(Dataset dataset, Instrument instrument, String productId, Integer release, Integer revision,
			String targetName, Date startTime, Date stopTime, Long orbitNumber, String productType,
			String instrumentModeId, String subphaseName, String targetType, Double spacecraftClockStartCount,
			Double spacecraftClockStopCount, Long spacecraftClockResetStart, Long spacecraftClockResetStop,
			Set<RosettaProduct> rosettaProducts, Set<Smart1Product> smart1Products, Set<MexProduct> mexProducts,
			Set<RepositoryFileProduct> repositoryFileProducts, Set<ProductChannelId> productChannelIds,
			Set<GroundBasedProduct> groundBasedProducts, Set<VexProduct> vexProducts,
			Set<ProductBrowseImage> productBrowseImages, Set<GiottoProduct> giottoProducts,
			Set<ProductPointer> productPointers, Set<ProductInstrumentType> productInstrumentTypes)
	{
		this.dataset = dataset;
		this.instrument = instrument;
		this.productId = productId;
		this.release = release;
		this.revision = revision;
		this.targetName = targetName;
		this.startTime = startTime;
		this.stopTime = stopTime;
		this.orbitNumber = orbitNumber;
		this.productType = productType;
		this.instrumentModeId = instrumentModeId;
		this.subphaseName = subphaseName;
		this.targetType = targetType;
		this.spacecraftClockStartCount = spacecraftClockStartCount;
		this.spacecraftClockStopCount = spacecraftClockStopCount;
		this.spacecraftClockResetStart = spacecraftClockResetStart;
		this.spacecraftClockResetStop = spacecraftClockResetStop;
		this.rosettaProducts = rosettaProducts;
		this.smart1Products = smart1Products;
		this.mexProducts = mexProducts;
		this.repositoryFileProducts = repositoryFileProducts;
		this.productChannelIds = productChannelIds;
		this.groundBasedProducts = groundBasedProducts;
		this.vexProducts = vexProducts;
		this.productBrowseImages = productBrowseImages;
		this.giottoProducts = giottoProducts;
		this.productPointers = productPointers;
		this.productInstrumentTypes = productInstrumentTypes;
	}

	// The key is generated from psa.product_product_oid_seq on persist and is null on a new
	// instance. Dependent tables join to it through their product_oid columns.
	@SequenceGenerator(name = "generator", sequenceName = "psa.product_product_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "psa_product_oid", unique = true, nullable = false)
	public Integer getPsaProductOid()
	{
		return this.psaProductOid;
	}

	public void setPsaProductOid(Integer psaProductOid)
	{
		this.psaProductOid = psaProductOid;
	}

	// Required and loaded lazily, so the Dataset may be a proxy until first accessed. Together
	// with productId it forms the declared unique key.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "dataset_oid", nullable = false)
	public Dataset getDataset()
	{
		return this.dataset;
	}

	public void setDataset(Dataset dataset)
	{
		this.dataset = dataset;
	}

	// An optional lazy link; a product without an instrument keeps this column null.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid")
	public Instrument getInstrument()
	{
		return this.instrument;
	}

	public void setInstrument(Instrument instrument)
	{
		this.instrument = instrument;
	}

	// Required and limited to 40 characters by the mapping. It is unique only within its dataset.
	@Column(name = "product_id", nullable = false, length = 40)
	public String getProductId()
	{
		return this.productId;
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	// Release and revision are both required. The boxed types let a new instance hold null until
	// they are set, but a flush with either one null is rejected by the not-null mapping.
	@Column(name = "release", nullable = false)
	public Integer getRelease()
	{
		return this.release;
	}

	public void setRelease(Integer release)
	{
		this.release = release;
	}

	@Column(name = "revision", nullable = false)
	public Integer getRevision()
	{
		return this.revision;
	}

	public void setRevision(Integer revision)
	{
		this.revision = revision;
	}

	@Column(name = "target_name", length = 30)
	public String getTargetName()
	{
		return this.targetName;
	}

	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}

	// Start and stop are stored as timestamps that keep the time of day. Nothing here checks that
	// start comes before stop.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "start_time", length = 8)
	public Date getStartTime()
	{
		return this.startTime;
	}

	public void setStartTime(Date startTime)
	{
		this.startTime = startTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "stop_time", length = 8)
	public Date getStopTime()
	{
		return this.stopTime;
	}

	public void setStopTime(Date stopTime)
	{
		this.stopTime = stopTime;
	}

	// A Long, so a product without an orbit number keeps null in this column.
	@Column(name = "orbit_number")
	public Long getOrbitNumber()
	{
		return this.orbitNumber;
	}

	public void setOrbitNumber(Long orbitNumber)
	{
		this.orbitNumber = orbitNumber;
	}

	// Product type, instrument mode, subphase and target type are optional strings, limited by
	// their mappings to 32, 30, 30 and 20 characters.
	@Column(name = "product_type", length = 32)
	public String getProductType()
	{
		return this.productType;
	}

	public void setProductType(String productType)
	{
		this.productType = productType;
	}

	@Column(name = "instrument_mode_id", length = 30)
	public String getInstrumentModeId()
	{
		return this.instrumentModeId;
	}

	public void setInstrumentModeId(String instrumentModeId)
	{
		this.instrumentModeId = instrumentModeId;
	}

	@Column(name = "subphase_name", length = 30)
	public String getSubphaseName()
	{
		return this.subphaseName;
	}

	public void setSubphaseName(String subphaseName)
	{
		this.subphaseName = subphaseName;
	}

	@Column(name = "target_type", length = 20)
	public String getTargetType()
	{
		return this.targetType;
	}

	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
	}

	@Column(name = "spacecraft_clock_start_count", precision = 8, scale = 0)
	public Double getSpacecraftClockStartCount()
	{
		return this.spacecraftClockStartCount;
	}

	public void setSpacecraftClockStartCount(Double spacecraftClockStartCount)
	{
		this.spacecraftClockStartCount = spacecraftClockStartCount;
	}

	@Column(name = "spacecraft_clock_stop_count", precision = 8, scale = 0)
	public Double getSpacecraftClockStopCount()
	{
		return this.spacecraftClockStopCount;
	}

	public void setSpacecraftClockStopCount(Double spacecraftClockStopCount)
	{
		this.spacecraftClockStopCount = spacecraftClockStopCount;
	}

	@Column(name = "spacecraft_clock_reset_start")
	public Long getSpacecraftClockResetStart()
	{
		return this.spacecraftClockResetStart;
	}

	public void setSpacecraftClockResetStart(Long spacecraftClockResetStart)
	{
		this.spacecraftClockResetStart = spacecraftClockResetStart;
	}

	@Column(name = "spacecraft_clock_reset_stop")
	public Long getSpacecraftClockResetStop()
	{
		return this.spacecraftClockResetStop;
	}

	public void setSpacecraftClockResetStop(Long spacecraftClockResetStop)
	{
		this.spacecraftClockResetStop = spacecraftClockResetStop;
	}

	// An inverse collection that is loaded lazily on first use. The RosettaProduct side owns the
	// foreign key through its product property, so adding an entry here alone stores nothing. The
	// other sets below that are not cascaded follow the same rule.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	public Set<RosettaProduct> getRosettaProducts()
	{
		return this.rosettaProducts;
	}

	public void setRosettaProducts(Set<RosettaProduct> rosettaProducts)
	{
		this.rosettaProducts = rosettaProducts;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	public Set<Smart1Product> getSmart1Products()
	{
		return this.smart1Products;
	}

	public void setSmart1Products(Set<Smart1Product> smart1Products)
	{
		this.smart1Products = smart1Products;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	public Set<MexProduct> getMexProducts()
	{
		return this.mexProducts;
	}

	public void setMexProducts(Set<MexProduct> mexProducts)
	{
		this.mexProducts = mexProducts;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	public Set<RepositoryFileProduct> getRepositoryFileProducts()
	{
		return this.repositoryFileProducts;
	}

	public void setRepositoryFileProducts(Set<RepositoryFileProduct> repositoryFileProducts)
	{
		this.repositoryFileProducts = repositoryFileProducts;
	}

	// A Hibernate SAVE_UPDATE cascade: saving or updating the Product also saves or updates each
	// ProductChannelId in this set. Each entry still needs its product set to this Product,
	// because that property owns the not-null product_oid column.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	@Cascade(CascadeType.SAVE_UPDATE)
	public Set<ProductChannelId> getProductChannelIds()
	{
		return this.productChannelIds;
	}

	public void setProductChannelIds(Set<ProductChannelId> productChannelIds)
	{
		this.productChannelIds = productChannelIds;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	public Set<GroundBasedProduct> getGroundBasedProducts()
	{
		return this.groundBasedProducts;
	}

	public void setGroundBasedProducts(Set<GroundBasedProduct> groundBasedProducts)
	{
		this.groundBasedProducts = groundBasedProducts;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	public Set<VexProduct> getVexProducts()
	{
		return this.vexProducts;
	}

	public void setVexProducts(Set<VexProduct> vexProducts)
	{
		this.vexProducts = vexProducts;
	}

	// Browse images are not cascaded, so each ProductBrowseImage must be saved on its own.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	public Set<ProductBrowseImage> getProductBrowseImages()
	{
		return this.productBrowseImages;
	}

	public void setProductBrowseImages(Set<ProductBrowseImage> productBrowseImages)
	{
		this.productBrowseImages = productBrowseImages;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	public Set<GiottoProduct> getGiottoProducts()
	{
		return this.giottoProducts;
	}

	public void setGiottoProducts(Set<GiottoProduct> giottoProducts)
	{
		this.giottoProducts = giottoProducts;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	public Set<ProductPointer> getProductPointers()
	{
		return this.productPointers;
	}

	public void setProductPointers(Set<ProductPointer> productPointers)
	{
		this.productPointers = productPointers;
	}

	// Cascaded like the channel ids, so entries added here with their product set are stored when
	// the Product is saved.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	@Cascade(CascadeType.SAVE_UPDATE)
	public Set<ProductInstrumentType> getProductInstrumentTypes()
	{
		return this.productInstrumentTypes;
	}

	public void setProductInstrumentTypes(Set<ProductInstrumentType> productInstrumentTypes)
	{
		this.productInstrumentTypes = productInstrumentTypes;
	}

}
