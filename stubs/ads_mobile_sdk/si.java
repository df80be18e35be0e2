package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The registers a proto parse passes along: a holds the last 32-bit value read, b the last 64-bit
 * value, c the last object (string, bytes or message) and d the nesting depth.
 */
public final class si {
    public int a;
    public long b;
    public Object c;
    public int d;
}
