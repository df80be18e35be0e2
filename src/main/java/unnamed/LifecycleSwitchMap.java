/*
 * Table from LifecycleEvent ordinals to switch-case numbers: 1 for start, 2 for stop, 3 for resume
 * and 4 for pause, with 0 for every other event.
 */
package unnamed;

public abstract class LifecycleSwitchMap {
    // switch case index per lifecycle event ordinal
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] map = new int[LifecycleEvent.values().length];
        // Each entry is set inside its own try, so a constant missing at run time raises
        // NoSuchFieldError for that entry only and leaves its slot at 0.
        try {
            map[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LifecycleEvent = map;
    }
}
