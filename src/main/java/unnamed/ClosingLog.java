package unnamed;

import java.util.logging.Logger;

/** The logger exceptions suppressed while closing resources are reported to. */
public final class ClosingLog {
    public static final Logger logger = Logger.getLogger(ClosingLog.class.getName());

    private ClosingLog() {
    }
}
