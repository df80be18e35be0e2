package unnamed;

import android.content.Context;

/**
 * Opens a named JSON preferences store (JsonPreferences, one per name per process).
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static JsonPreferences open(Context context, String name) {
        return JsonPreferences.getInstance(context, name);
    }
}
