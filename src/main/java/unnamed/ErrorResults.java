/*
 * Pulls the stored exception out of a Failure; any other object yields null.
 */
package unnamed;

import java.io.Serializable;

public abstract class ErrorResults implements Serializable {
    public static final Throwable extractThrowable(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}
