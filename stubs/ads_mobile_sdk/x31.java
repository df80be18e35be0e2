package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A proto enum, its constants in the order of the numbers its callers map to them.
 */
public enum x31 {
    FORMAT_UNKNOWN,
    FORMAT_BANNER,
    FORMAT_INTERSTITIAL,
    FORMAT_REWARDED,
    FORMAT_REWARDED_INTERSTITIAL,
    FORMAT_APP_OPEN,
    FORMAT_NATIVE,
    FORMAT_ICON,
    FORMAT_SWIPEABLE_INTERSTITIAL,
    FORMAT_SQUEEZEBACK,
    UNRECOGNIZED
}
