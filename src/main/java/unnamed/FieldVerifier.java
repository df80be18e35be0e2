package unnamed;

/**
 * Enum verifier named in the field info of generated messages (ProtoMessageLite, DeviceInfoMessage).
 */
public final class FieldVerifier {
    public static final FieldVerifier INSTANCE = new FieldVerifier();

    private FieldVerifier() {
    }
}
