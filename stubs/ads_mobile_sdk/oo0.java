package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A link configuration; L() gives the token in a link that the event id replaces, a(...) a
 * configured value.
 */
public interface oo0 {
    String L();

    /** The configured value of key (e.g. "gad:thread_keep_alive_time"), read as kind; defaultValue when unset. */
    Object a(String key, Object defaultValue, tm kind);
}
