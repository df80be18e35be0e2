/*
 * Serializable holder for a Throwable that equals another Failure when Objects.equals matches the
 * two exceptions, with a matching hash and a readable toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable th) {
        this.exception = th;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Failure) {
            if (Objects.equals(this.exception, ((Failure) obj).exception)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // A null exception makes this throw NullPointerException, although equals accepts null.
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
