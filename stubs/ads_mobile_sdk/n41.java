package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A timeout in an SDK call.
 */
public class n41 extends a31 {
    public n41(Throwable cause) {
        super(cause);
    }
}
