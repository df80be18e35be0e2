/*
 * Abstract IllegalArgumentException base; subclasses supply a message and, optionally, a cause.
 */
package unnamed;

public abstract class ArgumentFailure extends IllegalArgumentException {
    public ArgumentFailure(String str) {
        super(str);
    }

    public ArgumentFailure(String str, Throwable th) {
        super(str, th);
    }
}
