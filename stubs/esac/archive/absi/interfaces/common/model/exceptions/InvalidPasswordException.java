/*
 * Stand-in for the archive's shared persistence library (esac.archive.absi), which can't be had
 * here: the checked exception that the user DAOs throw.
 */
package esac.archive.absi.interfaces.common.model.exceptions;

public class InvalidPasswordException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidPasswordException(String message) {
		super(message);
	}
}
