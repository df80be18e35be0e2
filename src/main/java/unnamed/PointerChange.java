package unnamed;

import java.util.List;

/**
 * The change of one pointer between two batches: its current uptime, position and down flag next
 * to the previous ones (positions packed float pairs, x in the high 32 bits). consume marks it as
 * handled.
 */
public final class PointerChange {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousDown;
    public boolean consumed;
    public final int type;
    public final List historical;
    public final long scrollDelta;
    public final long originalPosition;
    public final long motionOffset;
    public final float motionScale;

    public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime,
            long previousPosition, boolean previousDown, boolean consumed, int type, List historical, long scrollDelta,
            long originalPosition, long motionOffset, float motionScale) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.consumed = consumed;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
        this.motionOffset = motionOffset;
        this.motionScale = motionScale;
    }

    public final boolean isConsumed() {
        return consumed;
    }

    public final void consume() {
        consumed = true;
    }
}
