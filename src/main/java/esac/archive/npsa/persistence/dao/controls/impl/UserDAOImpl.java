/*
 * Logs users in, registers and unregisters them against persisted User rows, each time first
 * finding the stored row by username through queryUserByUsername. Login compares the given
 * password with the stored one by string equality and, on a match, copies the stored profile and
 * group names into a new UserTO. Registration refuses a username already present and inserts a new
 * User stamped with the current date. Unregistration checks the password as login does before
 * deleting the row.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.interfaces.common.model.exceptions.InvalidPasswordException;
import esac.archive.absi.interfaces.common.model.exceptions.UnknownUserException;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.common.model.types.UserAlreadyExistsException;
import esac.archive.npsa.common.model.transferobjects.controls.UserTO;
import esac.archive.npsa.persistence.dao.controls.IUserDAO;
import esac.archive.npsa.persistence.model.controls.Group;
import esac.archive.npsa.persistence.model.controls.GroupUser;
import esac.archive.npsa.persistence.model.controls.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * User DAO Class. This class is responsible for making interactions with the
 * persisted User objects.
 */

public class UserDAOImpl extends AbstractHibernateDAOImpl implements IUserDAO {
    /**
     * Shared by all instances; used for debug traces and for the warning on duplicate usernames.
     */
    private static Log log = LogFactory.getLog(UserDAOImpl.class);

    /**
     * 
     * @see esac.archive.npsa.persistence.dao.controls.IUserDAO#loginUser(esac.archive.npsa.common.model.transferobjects.controls.UserTO)
     */
    @Override
    public final UserTO loginUser(
        final UserTO userTO) throws InvalidPasswordException,
		UnknownUserException {
        log.debug("UserDAOImpl.loginUser");

        // A null TO or null username skips the lookup and ends in IllegalArgumentException, not
        // UnknownUserException, so malformed input is reported apart from an unknown account.
        if ((userTO != null) && (userTO.getUserName() != null)) {
            //
            // Find the "User" database object by the username in UserTO object
            //
            User dbUser = queryUserByUsername(userTO.getUserName());

            // queryUserByUsername gives null when no row has this username; the null-name case was
            // already excluded above.
            if (dbUser == null) {
                throw (new UnknownUserException("UserDAOImpl.loginUser(): "
                    + "User [" + userTO + "] not found in the system"));
            }

            // The supplied password is null-checked first, so a missing one yields
            // InvalidPasswordException instead of a NullPointerException; a null stored password
            // never matches, since equals with a null argument is false.
            if (userTO.getPassword() != null && userTO.getPassword().equals(dbUser.getPassword())) {
                log.debug("UserDAOImpl.loginUser(): Password test OK...");

                // A new transfer object is filled from the stored row, so the caller gets the
                // database profile, not the values it sent in.
                UserTO transferUser = new UserTO();
                log.debug("UserDAOImpl.loginUser(): Populate NpsaUserTO object "
                    + "from User (database) object...");
                transferUser.setAddress1(dbUser.getAddress1());
                transferUser.setAddress2(dbUser.getAddress2());
                transferUser.setCountry(dbUser.getCountry());
                transferUser.setEmail(dbUser.getEmail());
                transferUser.setFax(dbUser.getFax());
                transferUser.setInstitute(dbUser.getInstitute());
                transferUser.setName(dbUser.getName());
                transferUser.setPassword(dbUser.getPassword(), false);
                transferUser.setPhoneNumber(dbUser.getPhoneNumber());
                transferUser.setState(dbUser.getState());
                transferUser.setSurname(dbUser.getSurname());
                transferUser.setTown(dbUser.getTown());
                transferUser.setUserName(dbUser.getUsername());
                transferUser.setZipCode(dbUser.getZipCode());
                transferUser.setPrivileged(dbUser.isPrivileged());

                // The list starts empty, so a user with no group memberships gets an empty list
                // rather than null.
                List<String> groupNames = new ArrayList<String>();
                log.debug("UserDAOImpl.loginUser(): Finding groups and "
                    + "authorized datasets for user's group");

                //
                // Collect the names of all the groups to which this user belongs.
                //
                Set<GroupUser> groupUsers = dbUser.getGroupUsers();
                // A null membership set is treated like an empty one; each GroupUser is expected
                // to hold a Group, as its name is read without a check. Names follow the set's
                // iteration order.
                if (groupUsers != null) {
                    for (GroupUser groupUser : groupUsers) {
                        Group group = groupUser.getGroup();
                        groupNames.add(group.getName());
                    }
                }

                transferUser.setGroupNames(groupNames);

                // Return the populated UserTO object
                return (transferUser);
            } else {
            	//
            	// The password from the DB doesnt match the one received as login data
            	//
                throw (new InvalidPasswordException(
                    "UserDAOImpl.loginUser(): Password not valid for user [" + userTO + "]"));
            }
        } else {
        	//
        	// Not even received an user
        	//
            throw (new IllegalArgumentException(
                "UserDAOImpl.loginUser(): No user to login"));
        }
    }

    /**
     * @see esac.archive.npsa.persistence.dao.controls.IUserDAO#registerUser(esac.archive.npsa.common.model.transferobjects.controls.UserTO)
     */
    @Override
    public final UserTO registerUser(
        final UserTO userSDTO) throws UserAlreadyExistsException {
        log.debug("UserDAOImpl.registerUser()");

        // The three guards run in this order before any database access, so a request missing its
        // TO, username or password never reaches the duplicate check or the insert.
        if (userSDTO == null) {
            throw (new IllegalArgumentException(
                "UserDAOImpl.registerUser(): No user found"));
        }
        if (userSDTO.getUserName() == null) {
            throw (new IllegalArgumentException(
                "UserDAOImpl.registerUser(): No username found"));
        }
        if (userSDTO.getPassword() == null) {
            throw (new IllegalArgumentException(
                "UserDAOImpl.registerUser(): No password found"));
        }

        // Any stored row with this username, even one of several duplicates, makes the
        // registration fail with UserAlreadyExistsException.
        User userDB = queryUserByUsername(userSDTO.getUserName());

        if (userDB != null) {
            throw (new UserAlreadyExistsException(
                "UserDAOImpl.registerUser(): User already exists in database"));
        }

        // The entity is built fresh and each profile field, the privileged flag included, is
        // copied from the TO.
        userDB = new User();
        log.debug("UserDAOImpl.registerUser(): Populating UserSDTO object from "
            + "User (database) object...");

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
        // The registration date is the only value not taken from the TO; it is the time of this
        // call.
        userDB.setRegisterDate(new Date());

        log.debug("UserDAOImpl.registerUser(): Extracting groups Information...");

        // Insert the user into the database
        log.debug("UserDAOImpl.registerUser(): About to insert user into database...");
        // The new entity is what gets persisted; the method then returns the same TO it received,
        // not a view of the stored row.
        this.insert(userDB);
        log.debug("UserDAOImpl.registerUser(): User inserted.");

        return (userSDTO);
    }

    /**
     * @see esac.archive.npsa.persistence.dao.controls.IUserDAO#unregisterUser(esac.archive.npsa.common.model.transferobjects.controls.UserTO)
     */
    @Override
    public final void unregisterUser(
        final UserTO userTO) throws InvalidPasswordException {
        log.debug("UserDAOImpl.unregisterUser()");

        // Same guards and order as registerUser: TO, then username, then password, all checked
        // before the lookup.
        if (userTO == null) {
            throw (new IllegalArgumentException(
                "UserDAOImpl.unregisterUser(): No user found"));
        }
        if (userTO.getUserName() == null) {
            throw (new IllegalArgumentException(
                "UserDAOImpl.unregisterUser(): No username found"));
        }
        if (userTO.getPassword() == null) {
            throw (new IllegalArgumentException(
                "UserDAOImpl.unregisterUser(): No password found"));
        }
        // An unknown username raises IllegalArgumentException here, whereas loginUser raises
        // UnknownUserException for the same case.
        User userDB = queryUserByUsername(userTO.getUserName());
        if (userDB == null) {
            throw (new IllegalArgumentException(
                "UserDAOImpl.unregisterUser(): User does not exist in database"));
        }
        // The supplied password is known to be non-null at this point; a mismatch, including a
        // null stored password, stops the deletion.
        if (!userTO.getPassword().equals(userDB.getPassword())) {
            throw (new InvalidPasswordException(
                "UserDAOImpl.unregisterUser(): Password not valid for user [" + userTO + "]"));
        }

        // By this time we have an existing user with a valid password...
        // Delete the user.
        log.debug("UserDAOImpl.unregisterUser(): About to remove user [" + userTO
				+ "] from database...");

        // The row removed is the one the lookup returned, that is the first match for the
        // username.
        this.delete(userDB);
        log.debug("UserDAOImpl.unregisterUser(): User deleted");
    }

    /**
     * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
     */
    public final Class<User> getPersistentClass() {
        // Names User as the entity class this DAO works on for the inherited operations.
        return (User.class);
    }

    /*
     * (non-Javadoc)
     * 
     * @see esac.archive.npsa.persistence.dao.controls.IUserDAO#getEmptyUser()
     */
    @Override
    public final User getEmptyUser() {
        log.debug("UserDAOImpl.getEmptyUser()");
        // Each call returns a new, unsaved User; nothing is looked up or persisted.
        return (new User());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * esac.archive.npsa.persistence.dao.controls.IUserDAO#queryUserByUsername
     * (java.lang.String)
     */
    @Override
    public final User queryUserByUsername(
        final String username) {
        log.debug("UserDAOImpl.queryUserByUsername(" + username + ")");

        // A null username returns null without querying, the same result as an unknown user.
        if (username == null) {
            return (null);
        }

        // Search for the user by its username
        DetachedCriteria criteria = DetachedCriteria.forClass(User.class);
        // Exact equality on the username property; the criteria object is created per call, so no
        // query state is kept between calls.
        criteria.add(Restrictions.eq("username", username));
        List userList = this.executeCriteriaQuery(criteria);

        // Look at the result
        log.debug("UserDAOImpl.queryUserByUsername(): User(s) found...");
        // A null list and an empty list both mean no user and give null.
        if ((userList == null) || (userList.size() == 0)) {
            return (null);
        } else {
            // With duplicates the first list entry is returned and the rest ignored; no order is
            // set on the query, so which row comes first is not fixed here.
            if (userList.size() > 1) {
                log.warn("UserDAOImpl: More than 1 result found for "
						+ "queryUserByUsername(" + username + ")");
            }
            return ((User) userList.get(0));
        }
    }

}
