package unnamed;

/** An error that is passed on as it is, neither reported nor wrapped. */
public class PropagatedError extends RuntimeException {
    public PropagatedError(String message, Throwable cause) {
        super(message, cause);
    }
}
