/*
 * Maps the npsa.publication table through JPA, holding a unique textual id and a description for
 * each publication. Its datasets collection is the inverse side of a many-to-many association
 * whose join rows belong to the publications property of Dataset.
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
import javax.persistence.ManyToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name="publication", schema="npsa", uniqueConstraints={@UniqueConstraint(columnNames="id")})
public class Publication implements Serializable
{
  private static final long serialVersionUID = 425825035482086277L;

  // Surrogate key, filled from npsa.publication_publication_oid_seq on persist.
  private Long publicationOid;
  private String id;
  private String description;
  private Set<Dataset> datasets = new HashSet<Dataset>(0);

  public Publication()
  {
    
  }
  
  public Publication(Long publicationOid, String id, String description)
  {
  	this.publicationOid = publicationOid;
  	this.id = id;
  	this.description = description;
  }
  
  // Keeps the given set itself, not a copy.
  public Publication(Long publicationOid, String id, String description, Set<Dataset> datasets)
  {
  	this.publicationOid = publicationOid;
  	this.id = id;
  	this.description = description;
  	this.datasets = datasets;
  }
  
  @SequenceGenerator(name = "generator", sequenceName = "npsa.publication_publication_oid_seq")
  @Id @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator") 
  @Column(name="publication_oid", unique=true, nullable=false)
  public Long getPublicationOid()
  {
  	return this.publicationOid;
  }
  
  public void setPublicationOid(Long publicationOid)
  {
  	this.publicationOid = publicationOid;
  }
  
  // Unique textual identifier, separate from the numeric key.
  @Column(name="id", unique=true, nullable=false, length=0)
  public String getId()
  {
  	return this.id;
  }
  
  public void setId(String id)
  {
  	this.id = id;
  }
  
  @Column(name="description", nullable=false, length=0)
  public String getDescription()
  {
  	return this.description;
  }
  
  public void setDescription(String description)
  {
  	this.description = description;
  }
  
  // Because of mappedBy, adding a dataset only to this set writes nothing to the database; the
  // link has to be added through the dataset's publications for it to be saved.
  @ManyToMany(fetch=FetchType.LAZY, mappedBy="publications")
  public Set<Dataset> getDatasets()
  {
  	return this.datasets;
  }
  
  public void setDatasets(Set<Dataset> datasets)
  {
  	this.datasets = datasets;
  }
}
