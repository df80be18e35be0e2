package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * Any other failure of an SDK call.
 */
public class f21 extends a31 {
    public f21(Throwable cause) {
        super(cause);
    }
}
