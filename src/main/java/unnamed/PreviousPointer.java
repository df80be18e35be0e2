package unnamed;

/**
 * What is kept of a pointer that is still down between batches: its uptime, packed screen
 * position and down flag.
 */
public final class PreviousPointer {
    public final long uptime;
    public final long screenPosition;
    public final boolean down;

    public PreviousPointer(long uptime, long screenPosition, boolean down) {
        this.uptime = uptime;
        this.screenPosition = screenPosition;
        this.down = down;
    }
}
