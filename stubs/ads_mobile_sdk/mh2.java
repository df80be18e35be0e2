package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A prepared rewarded ad request; the callers only pass it on.
 */
public interface mh2 {
}
