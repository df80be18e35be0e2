package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The results a fetch is mapped to (ResultMapper).
 */
public enum y64 {
    RESULT_UNKNOWN,
    RESULT_UPDATED,
    RESULT_FAILURE_INVALID_RESPONSE,
    RESULT_NOOP_NO_NEW_PROGRAM
}
