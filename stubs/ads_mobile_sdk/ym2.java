package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A rewarded ad load: the prepared request, the listener told of the result and an extra part
 * (the rewarded twin of ff).
 */
public final class ym2 {
    public final mh2 a;
    public final Object b;
    public final Object c;

    public ym2(mh2 a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
