package unnamed;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Collects counter values for a CounterStore and writes them together with apply(). Values are
 * added under lock.
 */
public final class MetricsBuilder {
    public final CounterStore store;
    public final ValueMap values = new ValueMap();
    public final Object lock = new Object();

    public MetricsBuilder(CounterStore store) {
        this.store = store;
    }

    public final void putLong(long value, String key) {
        synchronized (lock) {
            values.put(key, value);
        }
    }

    /**
     * Writes every collected value (Integer as int, Long as long) and applies the change
     * asynchronously.
     */
    public final void apply() {
        SharedPreferences.Editor editor = store.prefs.edit();
        synchronized (lock) {
            for (Map.Entry<Object, Object> entry : values.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                }
            }
        }
        editor.apply();
    }
}
