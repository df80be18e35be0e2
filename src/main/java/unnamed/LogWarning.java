package unnamed;

/** An error logged as a warning only: RunLogger writes " *WARN*" for it, with no text or stack. */
public class LogWarning extends Exception {
}
