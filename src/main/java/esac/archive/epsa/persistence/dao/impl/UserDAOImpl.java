/*
 * Hibernate data access for user accounts: login, registration and unregistration, each of which
 * first looks the user up by user name with queryUserByUsername. Login compares the supplied
 * password with the stored one and copies the stored user, including its group names, into a new
 * UserTO. Registration copies a UserTO into a new User and inserts it. Unregistration checks the
 * password and deletes the stored row. Missing arguments raise IllegalArgumentException; a failed
 * lookup or a password mismatch raises the checked exceptions each method declares.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.interfaces.common.model.exceptions.InvalidPasswordException;
import esac.archive.absi.interfaces.common.model.exceptions.UnknownUserException;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.common.model.types.UserAlreadyExistsException;
import esac.archive.epsa.persistence.dao.IUserDAO;
import esac.archive.epsa.persistence.model.Group;
import esac.archive.epsa.persistence.model.GroupUser;
import esac.archive.epsa.persistence.model.User;
import esac.archive.npsa.common.model.transferobjects.controls.UserTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class UserDAOImpl extends AbstractHibernateDAOImpl implements IUserDAO {

	private static Log log = LogFactory.getLog(UserDAOImpl.class);
	
	/**
	 * The steps run in order. A null transfer object or user name is rejected first. Then the user
	 * is looked up, raising UnknownUserException if absent. Then the passwords are compared with
	 * String.equals, raising InvalidPasswordException on null or mismatch. Only then is the result
	 * built.
	 */
	public final UserTO loginUser(UserTO userSDTO) throws InvalidPasswordException, UnknownUserException {

		log.debug("Into UserDAOImpl.loginUser");
		
		if (userSDTO == null || userSDTO.getUserName() == null) {
			throw new IllegalArgumentException("No user to login");
		}

		User userDB = queryUserByUsername(userSDTO.getUserName());

		if (userDB == null) {
			throw new UnknownUserException("User [" + userSDTO + "] not found in the system");
		}

		if (userSDTO.getPassword() == null || !userSDTO.getPassword().equals(userDB.getPassword())) {
			throw new InvalidPasswordException("Password not valid for user [" + userSDTO + "]");
		}
		
		log.debug("Password test OK...");
		
		// The result is a new UserTO filled from the database row, not the caller's object, so
		// every copied field carries the stored value.
		UserTO userResultSDTO = new UserTO();

		log.debug("Populate EpsaUserTO object from User (database) object...");
		userResultSDTO.setAddress1(userDB.getAddress1());
		userResultSDTO.setAddress2(userDB.getAddress2());
		userResultSDTO.setCountry(userDB.getCountry());
		userResultSDTO.setEmail(userDB.getEmail());
		userResultSDTO.setFax(userDB.getFax());
		userResultSDTO.setInstitute(userDB.getInstitute());
		userResultSDTO.setName(userDB.getName());
		userResultSDTO.setPassword(userDB.getPassword(), false);
		userResultSDTO.setPhoneNumber(userDB.getPhoneNumber());
		userResultSDTO.setState(userDB.getState());
		userResultSDTO.setSurname(userDB.getSurname());
		userResultSDTO.setTown(userDB.getTown());
		userResultSDTO.setUserName(userDB.getUsername());
		userResultSDTO.setZipCode(userDB.getZipCode());
		userResultSDTO.setPrivileged(userDB.isPrivileged());

		// Find the names of the user's groups
		List<String> groupNames = new ArrayList<String>();
		log.debug("Finding groups and authorized datasets for user's group");

		Set <GroupUser> groupUsers = userDB.getGroupUsers();

		// A null group set leaves groupNames empty rather than null, so setGroupNames always
		// receives a list.
		if (groupUsers != null)
			for (GroupUser groupUser : groupUsers){

				Group group = groupUser.getGroup();
				groupNames.add(group.getName());
			}

		 
		userResultSDTO.setGroupNames(groupNames);

		return userResultSDTO;
	}
	

	
	/**
	 * Requires a non-null user name and password, then rejects the name if queryUserByUsername
	 * already finds it. The new User copies each field of the transfer object, gets the current
	 * time as its register date, and is stored with insert. The method returns the same UserTO it
	 * received.
	 */
	public final UserTO registerUser(UserTO userSDTO) throws UserAlreadyExistsException{

		log.debug("Into UserDAOImpl.registerUser");
	
		if (userSDTO == null) {
			throw new IllegalArgumentException("No user found");
		}

		if (userSDTO.getUserName() == null) {
			throw new IllegalArgumentException("No username found");
		}

		if (userSDTO.getPassword()==null){
			throw new IllegalArgumentException("No password found");
		}
			
		User userDB = queryUserByUsername(userSDTO.getUserName());

		// Any existing row with this user name blocks registration, whatever its password.
		if (userDB != null){
			throw new UserAlreadyExistsException("User already exists in database");
		}
		
		userDB = new User();
		
		log.debug("Populating UserSDTO object from User (database) object...");
		userDB.setAddress1(userSDTO.getAddress1());
		userDB.setAddress2(userSDTO.getAddress2());
		userDB.setCountry(userSDTO.getCountry());
		userDB.setEmail(userSDTO.getEmail());
		userDB.setFax(userSDTO.getFax());
		userDB.setInstitute(userSDTO.getInstitute());
		userDB.setName(userSDTO.getName());
		userDB.setPassword(userSDTO.getPassword());
		userDB.setPhoneNumber(userSDTO.getPhoneNumber());
		userDB.setState(userSDTO.getState());
		userDB.setSurname(userSDTO.getSurname());
		userDB.setTown(userSDTO.getTown());
		userDB.setUsername(userSDTO.getUserName());
		userDB.setZipCode(userSDTO.getZipCode());
		userDB.setPrivileged(userSDTO.isPrivileged());
		userDB.setRegisterDate(new Date());
		
		log.debug("Extracting groups Information...");
		
		// Insert into database

		log.debug("About to insert user into database...");
		insert(userDB);
		log.debug("User inserted...");

		return userSDTO;
	}

	
	
	/**
	 * Performs the same argument checks as registerUser. An unknown user name raises
	 * IllegalArgumentException here rather than UnknownUserException. The row is deleted only when
	 * the supplied password equals the stored one.
	 */
	public final void unregisterUser(UserTO userSDTO) throws InvalidPasswordException {
		
		log.debug("Into UserDAOImpl.unregisterUser");
		
		if (userSDTO == null) {
			throw new IllegalArgumentException("No user found");
		}

		if (userSDTO.getUserName() == null) {
			throw new IllegalArgumentException("No username found");
		}

		if (userSDTO.getPassword()==null){
			throw new IllegalArgumentException("No password found");
		}
			
		User userDB = queryUserByUsername(userSDTO.getUserName());

		if (userDB == null){
			throw new IllegalArgumentException("User does not exist in database");
		}
		
		if (!userSDTO.getPassword().equals(userDB.getPassword())) {
			throw new InvalidPasswordException("Password not valid for user [" + userSDTO + "]");
		}
		
		// Delete from database

		log.debug("About to remove user [" + userSDTO  + "] from database...");
		
		delete(userDB);
		
		log.debug("User deleted");
		
	}
	
	
	public final Class<User> getPersistentClass() {
		return User.class;
	}

	public final User getEmptyUser() {

		log.debug("Into UserDAOImpl.getEmptyUser");
		return new User();
	}

	/**
	 * Runs an exact-match query on the username property. It returns null for a null name or no
	 * match; with several matching rows it logs a warning and returns the first, which is the row
	 * the three account methods then use.
	 */
	public final User queryUserByUsername(String username){
		
		log.debug("Into UserDAOImpl.queryUserByUsername(" + username + ")");

		if (username == null)
			return null;
		

		DetachedCriteria criteria = DetachedCriteria
				.forClass(User.class);

		criteria.add(Restrictions.eq("username", username));
		
		List userList = executeCriteriaQuery(criteria);
		
		log.debug("User(s) found...");
		
		if (userList == null || userList.size() == 0)
			return null;
		
		if (userList.size()>1){
			log.warn("More than 1 result found for queryUserByUsername(" + username + ")");
		}
		
		return (User) userList.get(0);
		
	}
	
}
