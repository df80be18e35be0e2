package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A part of an ad configuration (s24): the app makes it as (null, 0, 255, false).
 */
public final class p83 {
    public final Object first;
    public final int second;
    public final int third;
    public final boolean fourth;

    public p83(Object first, int second, int third, boolean fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
