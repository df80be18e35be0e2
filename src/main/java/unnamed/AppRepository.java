package unnamed;

/**
 * The message log of an import run: prepare() starts a new run, log() adds a line, and
 * getErrorMessage() gives the lines logged since, or null when the run logged nothing.
 */
public final class AppRepository {
    private static final StringBuilder messages = new StringBuilder();

    private AppRepository() {
    }

    public static synchronized void prepare() {
        messages.setLength(0);
    }

    public static synchronized void log(String message) {
        if (messages.length() > 0) {
            messages.append('\n');
        }
        messages.append(message);
    }

    public static synchronized String getErrorMessage() {
        return messages.length() == 0 ? null : messages.toString();
    }
}
