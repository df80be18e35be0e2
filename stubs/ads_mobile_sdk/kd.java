package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The paid value of an ad: its kind, value in micros, precision code and currency.
 */
public final class kd {
    public final md a;
    public final long b;
    public final int c;
    public final String d;

    public kd(md a, long b, int c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
