package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A fixed ad error; a() is its message.
 */
public enum qj0 {
    INTERNAL_ERROR,
    WEB_VIEW_DESTROYED_ERROR;

    public String a() {
        return name();
    }
}
