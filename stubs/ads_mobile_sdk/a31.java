package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The SDK's own error, passed on as it is.
 */
public class a31 extends RuntimeException {
    public a31(Throwable cause) {
        super(cause);
    }
}
