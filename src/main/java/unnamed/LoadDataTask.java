package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * Reads the app's default settings file into memory off the main thread, so the first window
 * does not wait on the disk for it.
 */
public final class LoadDataTask implements Runnable {
    public final DataCache cache;
    public final Context context;
    public final byte kind;

    public LoadDataTask(DataCache cache, Context context, byte kind) {
        this.cache = cache;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object prefs = PreferenceManager.getDefaultSharedPreferences(context);
        synchronized (cache.lock) {
            if (cache.data == null) {
                cache.data = prefs;
            }
        }
    }
}
