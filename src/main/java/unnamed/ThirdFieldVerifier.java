package unnamed;

/**
 * Enum verifier of a field of SettingsProto, named in its field info.
 */
public final class ThirdFieldVerifier {
    public static final ThirdFieldVerifier INSTANCE = new ThirdFieldVerifier();

    private ThirdFieldVerifier() {
    }
}
