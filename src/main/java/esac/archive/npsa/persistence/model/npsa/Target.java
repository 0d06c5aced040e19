/*
 * Maps the npsa.target table through JPA, with one row for each target, keyed by a unique name and
 * described by its type and primary body. Two lazily loaded inverse collections list the features
 * and products whose target reference points here. Those references, such as Product's non-null
 * target_oid column, decide what gets saved, so changing only these sets alters no rows.
 */
package esac.archive.npsa.persistence.model.npsa;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name="target", schema="npsa", uniqueConstraints={@UniqueConstraint(columnNames="name")})
public class Target implements Serializable
{
  private static final long serialVersionUID = 8824043424573526973L;
  
  // Surrogate key, null until the provider assigns it from the npsa.target_target_oid_seq sequence
  // on persist.
  private Long targetOid;
  private String name;
  private String type;
  private String primaryBody;
  // Start empty so that code reading a new target's features or products never sees null.
  private Set<Feature> features = new HashSet<Feature>(0);
  private Set<Product> products = new HashSet<Product>(0);
  
  public Target()
  {
    
  }
  
  public Target(Long targetOid, String name, String type, String primaryBody)
  {
    this.targetOid = targetOid;
    this.name = name;
    this.type = type;
    this.primaryBody = primaryBody;
  }
  
  // Keeps the given sets themselves rather than copies.
  public Target(Long targetOid, String name, String type, String primaryBody, Set<Feature> features, Set<Product> products)
  {
    this.targetOid = targetOid;
    this.name = name;
    this.type = type;
    this.primaryBody = primaryBody;
    this.features = features;
    this.products = products;
  }
  
  @SequenceGenerator(name = "generator", sequenceName = "npsa.target_target_oid_seq")
  @Id @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator") 
  @Column(name="target_oid", unique=true, nullable=false)
  public Long getTargetOid()
  {
    return targetOid;
  }
  
  public void setTargetOid(Long targetOid)
  {
    this.targetOid = targetOid;
  }
  
  // The database enforces a unique name, so saving two targets with the same name fails on the
  // constraint.
  @Column(name="name", unique=true, nullable=false, length=0)
  public String getName()
  {
    return name;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  @Column(name="type", nullable=false, length=0)
  public String getType()
  {
    return type;
  }
  
  public void setType(String type)
  {
    this.type = type;
  }
  
  @Column(name="primary_body", nullable=false, length=0)
  public String getPrimaryBody()
  {
    return primaryBody;
  }
  
  public void setPrimaryBody(String primaryBody)
  {
    this.primaryBody = primaryBody;
  }
  
  // Filled from each feature's target property, and loaded only when first accessed inside an open
  // persistence context.
  @OneToMany(fetch=FetchType.LAZY, mappedBy="target")
  public Set<Feature> getFeatures()
  {
    return features;
  }
  
  public void setFeatures(Set<Feature> features)
  {
    this.features = features;
  }
  
  // Lists every product whose target_oid column holds this target's key; to move a product, change
  // its target rather than this set.
  @OneToMany(fetch=FetchType.LAZY, mappedBy="target")
  public Set<Product> getProducts()
  {
    return products;
  }
  
  public void setProducts(Set<Product> products)
  {
    this.products = products;
  }
}
