package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The web view destroyed kind of tr0.
 */
public abstract class cs0 extends tr0 {
}
