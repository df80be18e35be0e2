package unnamed;

/**
 * Whether an algorithm may be used under the crypto module rules. Kind 0 needs nothing; kind 1
 * needs the BoringCrypto module only when the app runs in FIPS-only mode, which it never turns on.
 */
public final class BoringCryptoCheck {
    /** FIPS-only mode; nothing in the app sets it. */
    public static final boolean fipsOnly = false;

    private BoringCryptoCheck() {
    }

    public static boolean check(int kind) {
        return kind == 0 || !fipsOnly;
    }
}
