package unnamed;

/**
 * The kind of an error report.
 */
public enum ErrorCategory {
    DEFAULT
}
