/*
 * Maps a row of controls."group" (a reserved word in PostgreSQL, so the name is quoted): a named
 * group of users; its members are the GroupUser rows, which own the link.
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
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint on name means a second group with an existing name is rejected by the
 * database when the constraint is present in the schema.
 */
@Entity
@Table(name = "`group`", schema = "controls", uniqueConstraints = @UniqueConstraint(columnNames = "name"))
public class Group implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer groupOid;
	private String name;
	/**
	 * The set starts empty so that a new Group can be iterated or added to without a null check.
	 * On load, the provider may replace it through the setter.
	 */
	private Set<GroupUser> groupUsers = new HashSet<GroupUser>(0);

	public Group() {
	}

	@SequenceGenerator(name = "generator", sequenceName = "controls.group_group_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "group_oid", unique = true, nullable = false)
	public Integer getGroupOid() {
		return this.groupOid;
	}

	public void setGroupOid(Integer groupOid) {
		this.groupOid = groupOid;
	}

	/**
	 * The name column is declared not-null.
	 */
	@Column(name = "name", nullable = false)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Because of mappedBy, GroupUser.group owns the link. Membership changes are stored only by
	 * saving or removing GroupUser rows, not by editing this set. No cascade is set, so removing a
	 * Group does not remove its GroupUser rows.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "group")
	public Set<GroupUser> getGroupUsers() {
		return this.groupUsers;
	}

	public void setGroupUsers(Set<GroupUser> groupUsers) {
		this.groupUsers = groupUsers;
	}

}
