/*
 * Maps a row of controls."user" (a reserved word in PostgreSQL, so the name is quoted): a registered
 * user of the archive, found by its unique username. The groups the user belongs to are read
 * through the GroupUser rows, which own the link and are deleted with the user.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint on username means registering a name that is already stored is rejected by
 * the database when the constraint is present in the schema.
 */
@Entity
@Table(name = "`user`", schema = "controls", uniqueConstraints = @UniqueConstraint(columnNames = "username"))
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userOid;
	private String username;
	/**
	 * This field holds whatever string the caller sets. The entity does no hashing of its own.
	 */
	private String password;
	private String name;
	private String surname;
	private String email;
	private String address1;
	private String address2;
	private String town;
	private String zipCode;
	private String state;
	private String country;
	private String phoneNumber;
	private String fax;
	private String institute;
	/**
	 * As a primitive, this value can't be null and is false on a new User, which matches the
	 * not-null column.
	 */
	private boolean privileged;
	private Date registerDate;
	/**
	 * The set starts empty so that a new User has a set to iterate. On load, the provider may
	 * replace it through the setter.
	 */
	private Set<GroupUser> groupUsers = new HashSet<GroupUser>(0);

	public User() {
	}

	@SequenceGenerator(name = "generator", sequenceName = "controls.user_user_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "user_oid", unique = true, nullable = false)
	public Integer getUserOid() {
		return this.userOid;
	}

	public void setUserOid(Integer userOid) {
		this.userOid = userOid;
	}

	/**
	 * The username is required and at most 50 characters in the declared column. Together with the
	 * table constraint, each stored username is unique.
	 */
	@Column(name = "username", nullable = false, length = 50)
	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * The password column is declared not-null with the default length of 255, so a user can't be
	 * stored without one.
	 */
	@Column(name = "password", nullable = false)
	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The name and the contact and address columns from here on are all nullable, with the default
	 * length of 255.
	 */
	@Column(name = "name")
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "surname")
	public String getSurname() {
		return this.surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	@Column(name = "email")
	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Column(name = "address1")
	public String getAddress1() {
		return this.address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	@Column(name = "address2")
	public String getAddress2() {
		return this.address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	@Column(name = "town")
	public String getTown() {
		return this.town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	@Column(name = "zip_code")
	public String getZipCode() {
		return this.zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	@Column(name = "state")
	public String getState() {
		return this.state;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Column(name = "country")
	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	@Column(name = "phone_number")
	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@Column(name = "fax")
	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	@Column(name = "institute")
	public String getInstitute() {
		return this.institute;
	}

	public void setInstitute(String institute) {
		this.institute = institute;
	}

	/**
	 * This column is declared not-null, and the primitive getter matches it.
	 */
	@Column(name = "privileged", nullable = false)
	public boolean isPrivileged() {
		return this.privileged;
	}

	public void setPrivileged(boolean privileged) {
		this.privileged = privileged;
	}

	/**
	 * The registration time is nullable and keeps both date and time. Nothing in this class sets
	 * it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "register_date")
	public Date getRegisterDate() {
		return this.registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	/**
	 * The REMOVE cascade applies only when a User is removed through the entity manager, not to
	 * bulk delete queries. PERSIST is not cascaded, so new GroupUser rows must be persisted on
	 * their own. AccessLog and DatasetUserAccess rows that point to the user are not part of this
	 * cascade.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "user", cascade = CascadeType.REMOVE)
	public Set<GroupUser> getGroupUsers() {
		return this.groupUsers;
	}

	public void setGroupUsers(Set<GroupUser> groupUsers) {
		this.groupUsers = groupUsers;
	}

}
