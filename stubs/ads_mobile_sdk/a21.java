package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * An SDK call that was cancelled.
 */
public class a21 extends a31 {
    public a21(Throwable cause) {
        super(cause);
    }
}
