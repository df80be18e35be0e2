package unnamed;

/** The prefix a key puts before its output; RAW keys put none. */
public enum OutputPrefix {
    RAW
}
