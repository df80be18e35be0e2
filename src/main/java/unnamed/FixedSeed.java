package unnamed;

/**
 * A fixed 64-bit value that a default holds as given (DefaultValueProvider kind 11).
 */
public final class FixedSeed {
    public final long value;

    public FixedSeed(long value) {
        this.value = value;
    }
}
