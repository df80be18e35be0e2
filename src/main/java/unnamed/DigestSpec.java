package unnamed;

/** Which checksum a request carries: whether one is sent and the algorithm list it names. */
public abstract class DigestSpec {

    public abstract boolean isEnabled();

    /** The algorithm names, lower case (as "md5", "sha-1"). */
    public abstract String algorithm();
}
