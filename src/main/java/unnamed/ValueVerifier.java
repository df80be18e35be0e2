package unnamed;

/**
 * Enum verifier named in the field info of generated messages (ProtoSettings, SizeMessage).
 */
public final class ValueVerifier {
    public static final ValueVerifier INSTANCE = new ValueVerifier();

    private ValueVerifier() {
    }
}
