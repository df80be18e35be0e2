package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The web view HTTP error kind of tr0: d() the status code, c() the description, e() the url.
 */
public abstract class bs0 extends tr0 {
    public abstract int d();

    public abstract String c();

    public abstract String e();
}
