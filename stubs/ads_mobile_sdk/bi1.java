package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A match condition on a value at path t(): a regular expression u() (when B()), a boolean p()
 * (when x()), a number s() compared at least (y()), at most (z()), by bit mask (w()) or equal, with
 * r() allowing equality (when A()), or a condition o() on the elements of a list (when v()).
 */
public interface bi1 {
    boolean A();

    boolean B();

    bi1 o();

    boolean p();

    boolean r();

    double s();

    String t();

    String u();

    boolean v();

    boolean w();

    boolean x();

    boolean y();

    boolean z();
}
