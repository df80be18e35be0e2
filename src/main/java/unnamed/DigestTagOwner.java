package unnamed;

/** The class whose simple name tags the digest helper's log lines. */
public final class DigestTagOwner {
    private DigestTagOwner() {
    }
}
