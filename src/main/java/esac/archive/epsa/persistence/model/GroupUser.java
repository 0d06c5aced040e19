/*
 * Maps a row of controls.group_user, which makes one User a member of one Group. This side owns
 * both foreign keys.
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

/**
 * One row stands for one membership. No unique constraint on the group and user pair is declared
 * here, so duplicates depend on the database schema.
 */
@Entity
@Table(name = "group_user", schema = "controls")
public class GroupUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer groupUserOid;
	private Group group;
	private User user;

	public GroupUser() {
	}

	/**
	 * The id comes from the named controls sequence on persist.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "controls.group_user_group_user_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "group_user_oid", unique = true, nullable = false)
	public Integer getGroupUserOid() {
		return this.groupUserOid;
	}

	public void setGroupUserOid(Integer groupUserOid) {
		this.groupUserOid = groupUserOid;
	}

	/**
	 * The group is required and lazy. The Group may be a proxy, so reading it needs an open
	 * persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "group_oid", nullable = false)
	public Group getGroup() {
		return this.group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

	/**
	 * User.getGroupUsers is mapped by this property, so setting it here is what records the
	 * membership. Removing the User through the entity manager also removes this row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid", nullable = false)
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

}
