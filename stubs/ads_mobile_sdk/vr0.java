package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A kind of tr0 described by its toString().
 */
public abstract class vr0 extends tr0 {
}
