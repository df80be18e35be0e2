package unnamed;

/**
 * One historical sample of a pointer: its time, its position (x and y packed as float bits in one
 * long), a factor and the position in the original event (packed the same way).
 */
public final class HistoricalPoint {
    public final long uptimeMillis;
    public final long position;
    public final float factor;
    public final long originalPosition;

    public HistoricalPoint(long uptimeMillis, long position, float factor, long originalPosition) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.factor = factor;
        this.originalPosition = originalPosition;
    }
}
