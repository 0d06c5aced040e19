package esac.archive.npsa.persistence.model.npsa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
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
  private Product product;
  private File file;
  
  public ProductFile()
  {
    
  }
  
  public ProductFile(Long productOid, Long fileOid)
  {
    this.productOid = productOid;
    this.fileOid = fileOid;
  }
  
  // The product and file pair is the identifier: a row links one product to one file, and a
  // product may have several rows.
  @Id
  @Column(name="product_oid", nullable=false)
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
  @Id
  @Column(name="file_oid", unique=true, nullable=false)
  public Long getFileOid()
  {
  	return this.fileOid;
  }
  
  public void setFileOid(Long fileOid)
  {
  	this.fileOid = fileOid;
  }
  
  // The linked product and file, read through the same columns as the identifier.
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name="product_oid", insertable=false, updatable=false)
  public Product getProduct()
  {
  	return this.product;
  }
  
  public void setProduct(Product product)
  {
  	this.product = product;
  }
  
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name="file_oid", insertable=false, updatable=false)
  public File getFile()
  {
  	return this.file;
  }
  
  public void setFile(File file)
  {
  	this.file = file;
  }
  
  // The instance is its own identifier, so equal pairs are equal objects.
  @Override
  public boolean equals(Object other)
  {
  	if (!(other instanceof ProductFile)) {
  		return false;
  	}
  	ProductFile that = (ProductFile) other;
  	return equal(productOid, that.productOid) && equal(fileOid, that.fileOid);
  }
  
  private static boolean equal(Long a, Long b)
  {
  	return a == null ? b == null : a.equals(b);
  }
  
  @Override
  public int hashCode()
  {
  	return 31 * (productOid == null ? 0 : productOid.hashCode()) + (fileOid == null ? 0 : fileOid.hashCode());
  }
}
