package esac.archive.epsa.persistence.dao;

import esac.archive.absi.interfaces.common.model.exceptions.InvalidPasswordException;
import esac.archive.absi.interfaces.common.model.exceptions.UnknownUserException;
import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.common.model.types.UserAlreadyExistsException;
import esac.archive.epsa.persistence.model.User;
import esac.archive.npsa.common.model.transferobjects.controls.UserTO;

/** 
 * UserDAO interface. This interface defines every method to access to the database record set 
 * of a User, as well as the method to get an empty object of the User type. 
 *
 */
public interface IUserDAO extends IHibernateDAO {
	
	/**
	 * Returns a UserTO Object with whole attributes and a sessionKey which is set to null in case of any unexpected exception. 
	 * 
	 * @param userTO The user login credentials
	 * @return UserTO object with the user attributes and a valid session key if the login has been successfully done.
	 * @throws InvalidPasswordException 
	 * @throws UnknownUserException
	 */
	public UserTO loginUser(UserTO userTO) throws InvalidPasswordException, UnknownUserException;

	/**
	 * Returns a null sessionKey or a valid sessionKey for the User depending on the result of the operation.
	 * 
	 * @param userTO The user register credentials
	 * @return UserTO object with the user attributes and a valid sessionKey in case the register is successful.
	 * @throws UserAlreadyExistsException 
	 */
	public UserTO registerUser(UserTO userTO) throws UserAlreadyExistsException;

	/**
	 * Deletes the specified user only if the supplied password is correct
	 * 
	 * @param userTO to be deleted
	 * @throws InvalidPasswordException 
	 */
	public void unregisterUser(UserTO userTO) throws InvalidPasswordException;

	/**
	 * Retrieves a User object with empty (null) properties.
	 */
	public User getEmptyUser();
	
	/**
	 * Returns the User which user name matches 'username' (parameter of the method) from the host persistence mechanism.
	 * 
	 * @param username	The 'username' attribute for the User object to find and return 
	 * @return	User which username matches the one given (parameter)
	 */
	public User queryUserByUsername(String username);
	
}
