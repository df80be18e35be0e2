package unnamed;

/**
 * Enum verifier of a field of SignalConfigMessage, named in its field info.
 */
public final class SignalEnumVerifier {
    public static final SignalEnumVerifier INSTANCE = new SignalEnumVerifier();

    private SignalEnumVerifier() {
    }
}
