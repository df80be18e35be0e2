package unnamed;

/** A load that waits for another load of the same ad unit: its format and when it began waiting. */
public final class PendingLoad {
    public final int format;
    public final long startMillis;

    public PendingLoad(int format, long startMillis) {
        this.format = format;
        this.startMillis = startMillis;
    }
}
