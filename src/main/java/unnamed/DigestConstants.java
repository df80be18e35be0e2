package unnamed;

/** Checksum sizes. */
public final class DigestConstants {
    /** The digest size; its value is held nowhere in the tree. */
    public static final int SIZE = 0;

    private DigestConstants() {
    }
}
