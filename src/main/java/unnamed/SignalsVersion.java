package unnamed;

/**
 * Enum verifier of a field of SignalsMessage, named in its field info.
 */
public final class SignalsVersion {
    public static final SignalsVersion VERIFIER = new SignalsVersion();

    private SignalsVersion() {
    }
}
