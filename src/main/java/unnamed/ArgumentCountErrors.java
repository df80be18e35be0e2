package unnamed;

/**
 * Throws when an operation gets a wrong number of arguments.
 */
public final class ArgumentCountErrors {
    private ArgumentCountErrors() {
    }

    /** The message reads operation, phrase, the expected count and the count given. */
    public static void report(String operation, int expected, int actual, String phrase) {
        throw new IllegalArgumentException(operation + phrase + expected + " arguments, but " + actual + " were given");
    }
}
