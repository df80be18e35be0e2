package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * One of the four parts an ad configuration (s24) is made of; the app makes it with its defaults.
 */
public final class a53 {

    public a53() {
    }
}
