package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The analytics ids added to a link: a the app id, b the app instance id, c the event id.
 */
public final class tk0 {
    public final String a;
    public final String b;
    public final String c;

    public tk0(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
