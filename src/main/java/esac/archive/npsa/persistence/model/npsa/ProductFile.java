package esac.archive.npsa.persistence.model.npsa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Maps the same npsa.product_file table that Product.files writes through its join table, with one
 * row per product and file pair.
 */
@Entity
@Table(name="product_file", schema="npsa", uniqueConstraints={@UniqueConstraint(columnNames={"product_oid","file_oid"})})
public class ProductFile implements Serializable
{
  private static final long serialVersionUID = 5464771075563942576L;
  
  private Long productOid;
  private Long fileOid;
  
  public ProductFile()
  {
    
  }
  
  public ProductFile(Long productOid, Long fileOid)
  {
    this.productOid = productOid;
    this.fileOid = fileOid;
  }
  
  // Uses product_oid as the identifier and fills it from its own sequence. Any value set by the
  // constructor is used only when the row is not generated.
  @SequenceGenerator(name = "generator", sequenceName = "npsa.product_file_product_oid_seq")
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
  
  // Declared unique and non-null, in addition to the product and file pair constraint on the
  // table.
  @Column(name="file_oid", unique=true, nullable=false)
  public Long getFileOid()
  {
  	return this.fileOid;
  }
  
  public void setFileOid(Long fileOid)
  {
  	this.fileOid = fileOid;
  }
}
