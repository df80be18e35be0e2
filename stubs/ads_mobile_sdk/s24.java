package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * An ad configuration made of four parts.
 */
public final class s24 {
    public final a53 first;
    public final uq1 second;
    public final p83 third;
    public final mc fourth;

    public s24(a53 first, uq1 second, p83 third, mc fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
