package unnamed;

import android.content.Context;

/**
 * Device-condition source fed by system broadcasts (MultiActionReceiver kind 6): state 0 tracks
 * charging, 1 battery not low, any other value storage not low. Holds the last value seen.
 */
public final class PowerStateSource {
    // Log tags of the three sources, by state.
    public static final String TAG_CHARGING = "BatteryChrgTracker";
    public static final String TAG_BATTERY = "BatteryNotLowTracker";
    public static final String TAG_STORAGE = "StorageNotLowTracker";

    public final Context appContext;
    public final Object executor;
    public final int state;
    public volatile Object currentValue;

    public PowerStateSource(Context appContext, Object executor, int state) {
        this.appContext = appContext;
        this.executor = executor;
        this.state = state;
    }

    /** Stores the new condition value; an equal value changes nothing. */
    public final synchronized void update(Object value) {
        if (currentValue != null && currentValue.equals(value)) {
            return;
        }
        currentValue = value;
    }
}
