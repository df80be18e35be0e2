/*
 * Final subclass of BaseAppError whose constructors pass message, cause or both straight to the
 * superclass.
 */
package unnamed;

public final class BaseAppException extends BaseAppError {
	public BaseAppException(String message) {
		super(message);
	}

	public BaseAppException(String message, Throwable cause) {
		super(message, cause);
	}

	public BaseAppException(Throwable cause) {
		super(cause);
	}
}
