/*
 * Holds a process-wide static listener list and one shared EventBus3, both created when the class
 * loads.
 */
package unnamed;

import java.util.ArrayList;

public abstract class EventRegistry {
    public static final ArrayList listeners = new ArrayList<>();
    public static final EventBus3 bus = new EventBus3();
}
