/*
 * Transfer object of an archive user, as the user DAOs read it on registration and fill it on
 * login: the user's details, the password as stored, and the names of the user's groups.
 */
package esac.archive.npsa.common.model.transferobjects.controls;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * This is a plain bean with no persistence mapping. Because it is Serializable, it serializes only
 * if the List held in groupNames is serializable too.
 */
public class UserTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;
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
	 * The password has a getter but only the two-argument setter below, so every write states
	 * whether hashing is wanted.
	 */
	private String password;
	private boolean privileged;
	/**
	 * The list is stored by reference, so later changes the caller makes to it show through this
	 * object.
	 */
	private List<String> groupNames;

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSurname() {
		return this.surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress1() {
		return this.address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return this.address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getTown() {
		return this.town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getZipCode() {
		return this.zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getState() {
		return this.state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getInstitute() {
		return this.institute;
	}

	public void setInstitute(String institute) {
		this.institute = institute;
	}

	public String getPassword() {
		return this.password;
	}

	/**
	 * Stores the password as given when encrypt is false (a password as it was stored), or its
	 * SHA-256 digest in hexadecimal when encrypt is true (a password as the user typed it).
	 */
	public void setPassword(String password, boolean encrypt) {
		// A null password is stored as null whatever the flag is, so no hashing is attempted on
		// it.
		if (!encrypt || password == null) {
			this.password = password;
			return;
		}
		try {
			// Encoding as UTF-8 makes the digest independent of the platform's default charset.
			// The result depends only on the password text, so the same input always yields the
			// same string.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(
					password.getBytes(StandardCharsets.UTF_8));
			// new BigInteger(1, digest) reads the 32 bytes as a positive number, and %064x prints
			// it as 64 lower-case hex digits. For example, a digest whose first byte is 0x0a would
			// print as 63 digits starting with "a" without padding, while %064x restores the
			// leading "0".
			this.password = String.format("%064x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must support SHA-256, so this branch is not expected. It is
			// rethrown unchecked so that the setter declares no checked exception.
			throw new IllegalStateException(e);
		}
	}

	public boolean isPrivileged() {
		return this.privileged;
	}

	public void setPrivileged(boolean privileged) {
		this.privileged = privileged;
	}

	public List<String> getGroupNames() {
		return this.groupNames;
	}

	public void setGroupNames(List<String> groupNames) {
		this.groupNames = groupNames;
	}

	/**
	 * This returns the user name, which is null until setUserName is called.
	 */
	@Override
	public String toString() {
		return this.userName;
	}
}
