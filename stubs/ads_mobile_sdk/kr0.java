package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The SDK's state: a holds its parts, b whether it was stopped.
 */
public final class kr0 {
    public static final bg1 a = new bg1();
    public static volatile boolean b;

    private kr0() {
    }
}
