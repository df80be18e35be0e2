package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * An ad load error; a() is its error code. The subclasses are its kinds.
 */
public abstract class tr0 {
    public abstract x81 a();
}
