package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A proto message; the callers only hold and pass it.
 */
public interface dr0 {
}
