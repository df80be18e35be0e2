package unnamed;

/** The severity an error report is logged with. */
public enum LogLevel {
    ERROR
}
