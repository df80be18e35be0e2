package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A kind of tr0 with an optional message d() and a cause c().
 */
public abstract class ur0 extends tr0 {
    public abstract String d();

    public abstract Object c();
}
