package unnamed;

/** The shared default random source: its draws come from RandomSource.engine. */
public final class LockHolder extends RandomSource {
    /** A value from 0 (inclusive) to bound (exclusive). */
    public int nextInt(int bound) {
        return engine.random().nextInt(bound);
    }
}
