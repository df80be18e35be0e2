package unnamed;

/**
 * A moving offset: where it started and where it is now, each a packed pair of floats (x in the
 * high 32 bits, y in the low 32 bits), and whether the movement has finished.
 */
public final class Offset3 {
    public long startOffset;
    public long currentOffset;
    public boolean finished;
}
