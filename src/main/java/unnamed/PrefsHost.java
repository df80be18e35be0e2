package unnamed;

import android.content.Context;

import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;

/**
 * One named prefs store shared across the app's processes. With a file task (the store is local
 * to this process) PreferenceWriter writes into the file; without one it sends its writes to the
 * MultiProcessPreferencesManager provider under name.
 */
public class PrefsHost {
    public final Context context;
    public final String name;
    public final FileLoadTask task;

    public PrefsHost(Context context, String name, FileLoadTask task) {
        this.context = context;
        this.name = name;
        this.task = task;
    }

    // Reads: from the file task when the store is local, else from the provider (kind codes as its query reads them).

    public int getInt(int def, String key) {
        if (task != null) {
            task.load();
            synchronized (task.lock) {
                return task.obj.optInt(key, def);
            }
        }
        return MultiProcessPreferencesManager.queryInt(context, MultiProcessPreferencesManager.buildUri("j", name, key, "i"), def);
    }

    public String getString(String key, String def) {
        if (task != null) {
            task.load();
            synchronized (task.lock) {
                return task.obj.has(key) && !task.obj.isNull(key) ? task.obj.optString(key) : def;
            }
        }
        return MultiProcessPreferencesManager.queryString(context, MultiProcessPreferencesManager.buildUri("j", name, key, "s"), def);
    }

    public boolean getBoolean(String key, boolean def) {
        if (task != null) {
            return task.getBoolean(key, def);
        }
        return MultiProcessPreferencesManager.queryInt(context, MultiProcessPreferencesManager.buildUri("j", name, key, "b"), def ? 1 : 0) != 0;
    }
}
