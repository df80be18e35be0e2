package unnamed;

/** A long that a callee sets for its caller (an out value). */
public final class LongRef {
    public long value;
}
