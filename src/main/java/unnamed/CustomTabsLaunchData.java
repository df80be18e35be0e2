package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

/** Opens the app's JSON prefs files by name, one FileLoadTask per name, kept for the process. */
public final class CustomTabsLaunchData {
    private static final HashMap<String, FileLoadTask> prefs = new HashMap<>();

    public static FileLoadTask getPrefs(Context context, String name) {
        synchronized (prefs) {
            FileLoadTask task = prefs.get(name);
            if (task == null) {
                task = new FileLoadTask(new File(context.getFilesDir(), name));
                prefs.put(name, task);
            }
            return task;
        }
    }
}
