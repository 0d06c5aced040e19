/*
 * Thrown by the user DAOs when a user name that is already stored is registered again.
 */
package esac.archive.epsa.common.model.types;

public class UserAlreadyExistsException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserAlreadyExistsException(String message) {
		super(message);
	}
}
