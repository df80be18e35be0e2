package unnamed;

/**
 * Holds the enum verifier named in ProtoMessage3's field info.
 */
public final class ProtoUtils8 {
    public static final Object enumVerifier = new Object();

    private ProtoUtils8() {
    }
}
