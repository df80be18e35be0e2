package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/** The logger a RunLogger is made for; it gives the stack text RunLogger writes after an error. */
public final class AppLogger {
    /** The error's stack trace, with its causes, as printStackTrace writes it. */
    public static String stackTraceOf(Throwable error) {
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
