package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The names of the SDK's reported calls.
 */
public enum w31 {
    CUI_NAME_SDKINIT_CLD
}
