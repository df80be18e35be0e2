package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A link configuration; L() gives the token in a link that the event id replaces.
 */
public interface oo0 {
    String L();
}
