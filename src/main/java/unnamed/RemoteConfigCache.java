package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * One set of remote config values (fetched or activated) with the time they were fetched; load
 * hands back the set as it is now.
 */
public final class RemoteConfigCache {
    public Map<String, String> values = new HashMap<>();
    /** When the values were fetched, in ms since the epoch; 0 while none were. */
    public long fetchTime;

    /** The current values, as a finished task. */
    public synchronized Task<RemoteConfigCache> load() {
        RemoteConfigCache copy = new RemoteConfigCache();
        copy.values = new HashMap<>(values);
        copy.fetchTime = fetchTime;
        return Tasks.forResult(copy);
    }

    public synchronized void put(RemoteConfigCache other) {
        values = new HashMap<>(other.values);
        fetchTime = other.fetchTime;
    }

    public synchronized String get(String key) {
        return values.get(key);
    }
}
