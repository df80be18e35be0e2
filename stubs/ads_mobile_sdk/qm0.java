package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The owner of a dialog whose buttons (DialogClickHandler) pass it a label: a for mode 0, b for the
 * other. The SDK's bodies are held nowhere, so with no ads SDK in this build neither does anything.
 */
public final class qm0 {

    public qm0() {
    }

    public static void a(qm0 owner, String label) {
    }

    public static void b(qm0 owner, String label) {
    }
}
