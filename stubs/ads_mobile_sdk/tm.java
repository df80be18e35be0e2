package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The kind a configured value is read as (oo0.a); j is a duration (a unnamed.TimeSpan).
 */
public final class tm {
    public static final tm j = new tm();
}
