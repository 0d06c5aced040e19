/*
 * Hibernate DAO contract for User. Login, registration and unregistration take and return UserTO
 * transfer objects, while the blank-entity factory and the username lookup work on the User entity
 * itself.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.interfaces.common.model.exceptions.InvalidPasswordException;
import esac.archive.absi.interfaces.common.model.exceptions.UnknownUserException;
import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.common.model.types.UserAlreadyExistsException;
import esac.archive.npsa.common.model.transferobjects.controls.UserTO;
import esac.archive.npsa.persistence.model.controls.User;

/**
 * Interface to querying methods of User
 */
public interface IUserDAO extends IHibernateDAO
{
	/**
	 * Login failures are reported as checked exceptions, one for a wrong password and one for an
	 * unknown user, rather than as a null result.
	 */
	public UserTO loginUser( UserTO userTO ) 
			throws InvalidPasswordException, UnknownUserException;
	public UserTO registerUser( UserTO userTO ) 
			throws UserAlreadyExistsException;
	public void unregisterUser( UserTO userTO ) 
			throws InvalidPasswordException;
	public User getEmptyUser();
	public User queryUserByUsername( String username );
}
