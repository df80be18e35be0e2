package unnamed;

import java.util.List;

/**
 * One pointer of a PointerBatch as the motion event gave it: positions are packed float pairs
 * (x in the high 32 bits), screenPosition on the screen and position in the view.
 */
public final class PointerInput {
    public final long id;
    public final long uptime;
    public final long screenPosition;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final List historical;
    public final long scrollDelta;
    public final long originalPosition;
    public final long motionOffset;
    public final float motionScale;

    public PointerInput(long id, long uptime, long screenPosition, long position, boolean down, float pressure, int type,
            List historical, long scrollDelta, long originalPosition, long motionOffset, float motionScale) {
        this.id = id;
        this.uptime = uptime;
        this.screenPosition = screenPosition;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
        this.motionOffset = motionOffset;
        this.motionScale = motionScale;
    }
}
