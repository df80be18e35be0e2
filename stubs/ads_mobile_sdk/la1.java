package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * An ad loader that takes a load (ff for an app open ad, ym2 for a rewarded one).
 */
public interface la1 {
    void a(Object request);
}
