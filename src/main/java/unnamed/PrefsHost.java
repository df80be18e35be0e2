package unnamed;

import android.content.Context;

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
}
