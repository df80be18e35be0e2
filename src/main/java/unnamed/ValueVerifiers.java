package unnamed;

/**
 * Enum verifier named in the field info of GeneratedMessage.
 */
public final class ValueVerifiers {
    public static final ValueVerifiers DEFAULT = new ValueVerifiers();

    private ValueVerifiers() {
    }
}
