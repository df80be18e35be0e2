package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The rewarded ad's companion: d is its one instance (the callers only null-check it).
 */
public final class dn2 {
    public static final dn2 d = new dn2();

    private dn2() {
    }
}
