/*
 * Maps a row of psa.product_instrument_type, which attaches one instrument type string to a
 * Product. Like the channel ids, these rows are cascaded from the Product's set, which is the
 * inverse side.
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

@Entity
@Table(name = "product_instrument_type", schema = "psa")
public class ProductInstrumentType implements Serializable
{

	private Integer productInstrumentTypeOid;
	private Product product;
	private String instrumentType;

	public ProductInstrumentType()
	{
	}

	/**
	 * Both arguments go into required columns. The product argument owns product_oid, so it must
	 * be this row's Product for the cascade from Product to store the row.
	 */
	public ProductInstrumentType(Product product, String instrumentType)
	{
		this.product = product;
		this.instrumentType = instrumentType;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.product_instrument_type_product_instrument_type_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "product_instrument_type_oid", unique = true, nullable = false)
	public Integer getProductInstrumentTypeOid()
	{
		return this.productInstrumentTypeOid;
	}

	public void setProductInstrumentTypeOid(Integer productInstrumentTypeOid)
	{
		this.productInstrumentTypeOid = productInstrumentTypeOid;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "product_oid", nullable = false)
	public Product getProduct()
	{
		return this.product;
	}

	public void setProduct(Product product)
	{
		this.product = product;
	}

	/**
	 * Required and limited to 30 characters. The table declares no uniqueness, so this mapping
	 * does not prevent duplicate types for one product.
	 */
	@Column(name = "instrument_type", nullable = false, length = 30)
	public String getInstrumentType()
	{
		return this.instrumentType;
	}

	public void setInstrumentType(String instrumentType)
	{
		this.instrumentType = instrumentType;
	}

}
