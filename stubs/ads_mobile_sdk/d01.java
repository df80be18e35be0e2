package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * Options for writing a value as text: a scale y() (when H()), A() decimals (when I()), a step p()
 * (when D()), a limit x() of items (when G()), a longest item r(), and the separators v() between
 * key and value, u() between pairs and o() between list items.
 */
public interface d01 {
    int A();

    boolean D();

    boolean G();

    boolean H();

    boolean I();

    String o();

    long p();

    int r();

    String u();

    String v();

    int x();

    double y();
}
