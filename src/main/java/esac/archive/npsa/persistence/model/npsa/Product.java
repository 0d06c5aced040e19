/*
 * Maps one row of the npsa.product table to an object through JPA, with the mapping annotations
 * placed on the getters so the provider reads and writes each column through its getter and setter
 * pair. Each product points to exactly one dataset, one target and one instrument mode by foreign
 * key, and owns a lazily loaded many-to-many link to its files through the npsa.product_file join
 * table. Target's products collection is the inverse view of the target reference held here.
 */
package esac.archive.npsa.persistence.model.npsa;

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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name="product", schema="npsa", uniqueConstraints={@UniqueConstraint(columnNames="id")})
public class Product implements Serializable
{
  // Fixed so that serialized instances stay readable after the class is recompiled; changing it
  // breaks deserialization of instances written earlier.
  private static final long serialVersionUID = -8716885093650646695L;
  
  // Surrogate key, null on a new object until the provider assigns it from the sequence on
  // persist.
  private Long productOid;
  private Dataset dataset;
  private Target target;
  private InstrumentMode instrumentMode;
  private String id;
  private Integer release;
  private Integer revision;
  private Date startTime;
  private Date stopTime;
  private Long orbitNumber;
  private String productType;
  private String channelId;
  private Date publishingDate;
  // Starts as an empty set so that a new product can take files without a null check.
  private Set<File> files = new HashSet<File>(0);
  
  public Product()
  {
    
  }
  
  // Leaves files at its empty default, for a product with no files yet.
  public Product(Long productOid, Dataset dataset, Target target, InstrumentMode instrumentMode, String id, Integer release, Integer revision, Date startTime, Date stopTime, Long orbitNumber, String productType, String channelId, Date publishingDate)
  {
  	this.productOid = productOid;
  	this.dataset = dataset;
  	this.target = target;
  	this.instrumentMode = instrumentMode;
  	this.id = id;
  	this.release = release;
  	this.revision = revision;
  	this.startTime = startTime;
  	this.stopTime = stopTime;
  	this.orbitNumber = orbitNumber;
  	this.productType = productType;
  	this.channelId = channelId;
  	this.publishingDate = publishingDate;
  }
  
  // Stores the caller's set itself rather than a copy, so later changes to that set show up in
  // this product.
  public Product(Long productOid, Dataset dataset, Target target, InstrumentMode instrumentMode, String id, Integer release, Integer revision, Date startTime, Date stopTime, Long orbitNumber, String productType, String channelId, Date publishingDate, Set<File> files)
  {
  	this.productOid = productOid;
  	this.dataset = dataset;
  	this.target = target;
  	this.instrumentMode = instrumentMode;
  	this.id = id;
  	this.release = release;
  	this.revision = revision;
  	this.startTime = startTime;
  	this.stopTime = stopTime;
  	this.orbitNumber = orbitNumber;
  	this.productType = productType;
  	this.channelId = channelId;
  	this.publishingDate = publishingDate;
  	this.files = files;
  }
  
  // Because the identifier annotations sit on this getter, the whole entity uses property access,
  // so mapping annotations placed on fields would not be read.
  @SequenceGenerator(name = "generator", sequenceName = "npsa.product_product_oid_seq")
  @Id @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator") 
  @Column(name="product_oid", unique=true, nullable=false)
  public Long getProductOid()
  {
  	return this.productOid;
  }
  
  public void setProductOid(Long productOid)
  {
  	this.productOid = productOid;
  }
  
  // Loaded from the database on first access, which needs an open persistence context; the join
  // column is declared not null, so a product must have a dataset before it is saved.
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name="dataset_oid", nullable=false)
  public Dataset getDataset()
  {
  	return this.dataset;
  }
  
  public void setDataset(Dataset dataset)
  {
  	this.dataset = dataset;
  }
  
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name="target_oid", nullable=false)
  public Target getTarget()
  {
  	return this.target;
  }
  
  public void setTarget(Target target)
  {
  	this.target = target;
  }
  
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name="instrument_mode_oid", nullable=false)
  public InstrumentMode getInstrumentMode()
  {
  	return this.instrumentMode;
  }
  
  public void setInstrumentMode(InstrumentMode instrumentMode)
  {
  	this.instrumentMode = instrumentMode;
  }
  
  // Unique textual identifier, kept separate from the numeric productOid key; a second product
  // with the same id breaks the unique constraint.
  @Column(name="id", unique=true, nullable=false, length=0)
  public String getId()
  {
  	return this.id;
  }
  
  public void setId(String id)
  {
  	this.id = id;
  }
  
  @Column(name="release", nullable=false, length=0)
  public Integer getRelease()
  {
  	return this.release;
  }
  
  public void setRelease(Integer release)
  {
  	this.release = release;
  }
  
  @Column(name="revision", nullable=false, length=0)
  public Integer getRevision()
  {
  	return this.revision;
  }
  
  public void setRevision(Integer revision)
  {
  	this.revision = revision;
  }
  
  // A TIMESTAMP keeps both the date and the time of day of the observation start.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="start_time", nullable=false, length=8)
  public Date getStartTime()
  {
  	return this.startTime;
  }
  
  public void setStartTime(Date startTime)
  {
  	this.startTime = startTime;
  }
  
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="stop_time", nullable=false, length=8)
  public Date getStopTime()
  {
  	return this.stopTime;
  }
  
  public void setStopTime(Date stopTime)
  {
  	this.stopTime = stopTime;
  }
  
  @Column(name="orbit_number", nullable=false)
  public Long getOrbitNumber()
  {
  	return this.orbitNumber;
  }
  
  public void setOrbitNumber(Long orbitNumber)
  {
  	this.orbitNumber = orbitNumber;
  }
  
  @Column(name="product_type", nullable=false, length=0)
  public String getProductType()
  {
  	return this.productType;
  }
  
  public void setProductType(String productType)
  {
  	this.productType = productType;
  }
  
  @Column(name="channel_id", nullable=false, length=0)
  public String getChannelId()
  {
  	return this.channelId;
  }
  
  public void setChannelId(String channelId)
  {
  	this.channelId = channelId;
  }
  
  // Only the calendar date is kept, so a value set to a date at 14:30 comes back at midnight of
  // that day after a reload.
  @Temporal(TemporalType.DATE)
  @Column(name="publishing_date", nullable=false, length=4)
  public Date getPublishingDate()
  {
  	return this.publishingDate;
  }
  
  public void setPublishingDate(Date publishingDate)
  {
  	this.publishingDate = publishingDate;
  }
  
  // This side owns the association: adding or removing files here writes or deletes rows in
  // product_file keyed by product_oid and file_oid.
  @ManyToMany(fetch=FetchType.LAZY)
  @JoinTable(name="product_file", schema="npsa", joinColumns={@JoinColumn(name="product_oid", nullable=false, updatable=false)}, inverseJoinColumns={@JoinColumn(name="file_oid", nullable=false, updatable=false)})
  public Set<File> getFiles()
  {
  	return this.files;
  }
  
  public void setFiles(Set<File> files)
  {
  	this.files = files;
  }
}
