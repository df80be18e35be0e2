package unnamed;

import androidx.collection.ArrayMap;

import org.json.JSONException;

import java.util.Map;

/**
 * Collects changes to a JsonPreferences store; commit applies them and writes the file. A null value
 * in cache removes its key; dirty set means the store is cleared before the changes are applied.
 * The put methods take the value first and the key second.
 */
public final class JsonPreferencesEditor {
    public final JsonPreferences store;
    public final Object lock = new Object();
    public final ArrayMap<String, Object> cache = new ArrayMap<>();
    public boolean dirty;

    public JsonPreferencesEditor(JsonPreferences store) {
        this.store = store;
    }

    public JsonPreferencesEditor put(Object value, String key) {
        synchronized (lock) {
            cache.put(key, value);
        }
        return this;
    }

    public JsonPreferencesEditor putValue(Object value, String key) {
        return put(value, key);
    }

    public boolean commit() {
        store.ensureLoaded();
        synchronized (store.lock) {
            synchronized (lock) {
                if (dirty) {
                    store.data = new org.json.JSONObject();
                    dirty = false;
                }
                for (Map.Entry<String, Object> e : cache.entrySet()) {
                    if (e.getValue() == null) {
                        store.data.remove(e.getKey());
                    } else {
                        try {
                            store.data.put(e.getKey(), e.getValue());
                        } catch (JSONException ex) {
                            return false;
                        }
                    }
                }
                cache.clear();
            }
            store.write();
        }
        return true;
    }
}
