package unnamed;

/**
 * Enum verifier named in the field info of DeviceInfoMessage.
 */
public final class ValueKind {
    public static final ValueKind DEFAULT = new ValueKind();

    private ValueKind() {
    }
}
