/*
 * Holds one trace entry: timestamps, name, label, config, origin, flags and an extras map, all
 * fixed at construction.
 */
package unnamed;

import java.util.HashMap;

public final class TraceRecord {

    public final long timeMillis;

    public final String name;

    public final EventBundle config;

    public final String label;

    public final HashMap extras;

    public final ClientType origin;

    public final long startMillis;

    public final long endMillis;

    public final long durationMillis;

    public final int flags;

    public TraceRecord(long timeMillis, String name, EventBundle config, String label, HashMap extras,
                ClientType origin, long startMillis, long endMillis, long durationMillis, int flags) {
        // Arguments are stored unchanged: durationMillis is not derived from startMillis and
        // endMillis, and extras is kept by reference, so changes the caller makes to it show
        // through.
        this.timeMillis = timeMillis;
        this.name = name;
        this.config = config;
        this.label = label;
        this.extras = extras;
        this.origin = origin;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.durationMillis = durationMillis;
        this.flags = flags;
    }
}
