package unnamed;

import android.content.ContentResolver;

import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;

/**
 * Tells observers in other processes that a preference changed.
 */
public final class LongCounter {
    private LongCounter() {
    }

    /** Notifies the change uri of the named preferences file for the key. */
    public static void notifyChange(ContentResolver resolver, String name, String key) {
        resolver.notifyChange(MultiProcessPreferencesManager.buildUri("x", name, key, "cec"), null);
    }
}
