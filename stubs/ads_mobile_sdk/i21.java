package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * An ad response read from JSON: its html, base URL, ad JSON, ad mid and whether a slot names an
 * ad mid.
 */
public final class i21 {
    public final String a;
    public final String b;
    public final Object c;
    public final String d;
    public final boolean e;

    public i21(String a, String b, Object c, String d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
