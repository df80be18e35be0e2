package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

/** Opens the app's JSON prefs files by name, one FileLoadTask per name, kept for the process. */
public final class CustomTabsLaunchData implements Runnable {
    private static final HashMap<String, FileLoadTask> prefs = new HashMap<>();

    /** The ad's controller (a RewardedVideoManager) and its fragment (an AdBaseFragment). */
    public Object manager;
    public Object fragment;
    public Context context;

    public CustomTabsLaunchData() {
    }

    /** The load of a rewarded ad for fragment (AdBaseFragment.onActivityCreated, AdManager.launchTask). */
    public CustomTabsLaunchData(Object manager, Object fragment, Context context) {
        this.manager = manager;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {
        // The body of the load task is nowhere in the tree: nothing to do.
    }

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
