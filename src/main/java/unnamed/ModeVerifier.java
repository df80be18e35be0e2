package unnamed;

/**
 * Enum verifier of a field of SizeFlagsProto, named in its field info.
 */
public final class ModeVerifier {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    private ModeVerifier() {
    }
}
