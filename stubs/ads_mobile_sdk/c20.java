package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A proto enum, its constants in the order of the numbers its callers map to them.
 */
public enum c20 {
    UNSPECIFIED,
    TAILORED_WARNING_CT_BASE,
    TAILORED_WARNING_CT,
    TAILORED_WARNING_CT_ACCOUNT_INFO,
    TAILORED_WARNING_SUSPICIOUS_BASE,
    TAILORED_WARNING_SUSPICIOUS;

    // The SDK's initialiser, as the app's init body reads it under this name: u guards the start,
    // v tells that it started and w when (a duration), n is its event stream.
    public final unnamed.MutexLock u = new unnamed.MutexLock();
    public boolean v;
    public long w;
    public Object n;

    /** Whether the SDK may start; the stand-in never starts (ads load none). */
    public static Object a(c20 manager, kotlin.coroutines.Continuation continuation) {
        return Boolean.FALSE;
    }

    /** Runs the SDK's init; the stand-in initialises nothing and answers false. */
    public static Object a(c20 manager, boolean init, String message, kotlin.coroutines.Continuation continuation) {
        return Boolean.FALSE;
    }
}
