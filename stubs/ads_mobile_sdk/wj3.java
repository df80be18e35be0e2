package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A run of bytes.
 */
public final class wj3 {
    public final byte[] a;

    public wj3(byte[] a) {
        this.a = a;
    }

    /** The byte at index. */
    public byte a(int index) {
        return a[index];
    }
}
