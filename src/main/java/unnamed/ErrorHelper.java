package unnamed;

import java.util.NoSuchElementException;

/** Throws the common errors with their messages. */
public final class ErrorHelper {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The parts are joined into the message of an IllegalArgumentException. */
    public static void fail(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
