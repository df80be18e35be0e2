package unnamed;

/**
 * Abstract source of a Throwable; each subclass decides which one getThrowable returns.
 */
public abstract class ThrowableSource {
    public abstract Throwable getThrowable();
}
