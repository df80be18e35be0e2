package unnamed;

/**
 * Enum verifier of a field of SizeFlagsProto, named in its field info.
 */
public final class StateVerifier {
    public static final StateVerifier INSTANCE = new StateVerifier();

    private StateVerifier() {
    }
}
