package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The holder of the SDK's initialized parts. The stand-in SDK is never initialized, so every
 * request fails with the message the caller gives, and no ad loads.
 */
public final class bg1 {
    public Object a(String notInitializedMessage) {
        throw new IllegalStateException(notInitializedMessage);
    }
}
