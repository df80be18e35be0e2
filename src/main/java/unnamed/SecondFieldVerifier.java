package unnamed;

/**
 * Enum verifier of a field of SettingsProto, named in its field info.
 */
public final class SecondFieldVerifier {
    public static final SecondFieldVerifier INSTANCE = new SecondFieldVerifier();

    private SecondFieldVerifier() {
    }
}
