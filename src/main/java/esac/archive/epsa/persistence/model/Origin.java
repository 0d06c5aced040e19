/*
 * Maps a row of controls.origin, holding a short name and a description. It exposes the
 * DataRetrievalLog rows that refer to it as a lazily loaded collection on the inverse side.
 */
package esac.archive.epsa.persistence.model;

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

@Entity
@Table(name = "origin", schema = "controls")
public class Origin implements Serializable
{
	private Integer originOid;
	private String name;
	private String description;
	/**
	 * Starts as an empty set, so a new Origin never reports a null collection. The three-argument
	 * constructor replaces it with whatever is passed, including null.
	 */
	private Set<DataRetrievalLog> dataRetrievalLogs = new HashSet<>(0);

	public Origin()
	{
	}

	public Origin(String name, String description, Set<DataRetrievalLog> dataRetrievalLogs)
	{
		this.name = name;
		this.description = description;
		this.dataRetrievalLogs = dataRetrievalLogs;
	}

	@SequenceGenerator(name = "generator", sequenceName = "controls.origin_origin_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "origin_oid", unique = true, nullable = false)
	public Integer getOriginOid()
	{
		return this.originOid;
	}

	public void setOriginOid(Integer originOid)
	{
		this.originOid = originOid;
	}

	@Column(name = "name", length = 15)
	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Column(name = "description", length = 70)
	public String getDescription()
	{
		return this.description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * This is the inverse side of the relation, because the foreign key belongs to the origin
	 * property of DataRetrievalLog. Adding a log to this set alone writes nothing; the log's
	 * origin must be set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "origin")
	public Set<DataRetrievalLog> getDataRetrievalLogs()
	{
		return this.dataRetrievalLogs;
	}

	public void setDataRetrievalLogs(Set<DataRetrievalLog> dataRetrievalLogs)
	{
		this.dataRetrievalLogs = dataRetrievalLogs;
	}

}
