/*
 * A TimeoutException that records no stack trace: fillInStackTrace installs an empty array and
 * returns the same exception.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class LightweightTimeoutException extends TimeoutException {
    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public LightweightTimeoutException(String message) {
        super(message);
    }
}
