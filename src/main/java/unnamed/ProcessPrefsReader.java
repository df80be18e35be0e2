/*
 * The constructor decides once how the reader works by comparing
 * MultiProcessPreferencesManager.isSupported(context) with mainProcess. After that, each getter
 * either reads the local SharedPreferences or queries a content URI built from prefName and the
 * key. A URI query reads column 0 of the first row and closes the cursor. A null cursor, an empty
 * cursor or any thrown error yields the getter's default: null, def or false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;

// Reads preferences directly when running in the process that owns them, otherwise through the content provider.
public final class ProcessPrefsReader implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferences prefs; //nullable — non-null when reading locally, null when falling back to ContentProvider
    public final Context context;
    public final String prefName;
    public final Object lock = new Object();

    public ProcessPrefsReader(Context context, FeatureFlags prefsKey) {
        this.context = context;
        this.prefName = "";
        // If we are running in the same process that owns these prefs, open them directly; otherwise set prefs=null and use ContentProvider at query time
        final boolean sameProcess = MultiProcessPreferencesManager.isSupported(context) == MultiProcessPreferencesManager.mainProcess;
        // When prefs is null, every later read goes through the content resolver instead.
        this.prefs = sameProcess ? context.getSharedPreferences(prefName, Context.MODE_PRIVATE) : null;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        synchronized (lock) {
        }
    }

    public final String getString(String key) {
        if (prefs != null) {
            return prefs.getString(key, null);
        }
        try {
            Cursor cursor = context.getContentResolver().query(
                MultiProcessPreferencesManager.buildUri("", prefName, key, ""),
                null, null, null, null);
            if (cursor != null) {
                final String value;
                if (cursor.moveToFirst()) {
                    // Only the first row's first column is read; any further rows are ignored.
                    value = cursor.getString(0);
                } else {
                    value = null;
                }
                cursor.close();
                return value;
            }
        } catch (Throwable t) {}
        // This is reached when the resolver returns no cursor or the query throws.
        return null;
    }

    public final int getInt(String key, int def) {
        if (prefs != null) {
            return prefs.getInt(key, def);
        }
        try {
            Cursor cursor = context.getContentResolver().query(
                MultiProcessPreferencesManager.buildUri("", prefName, key, ""),
                null, null, null, null);
            if (cursor != null) {
                final int value;
                if (cursor.moveToFirst()) {
                    value = cursor.getInt(0);
                } else {
                    // An empty result gives the caller's default, the same as a missing local key.
                    value = def;
                }
                cursor.close();
                return value;
            }
        } catch (Throwable t) {}
        // A null cursor or a thrown error also returns def.
        return def;
    }

    public final boolean getBoolean(String key) {
        if (prefs != null) {
            return prefs.getBoolean(key, false);
        }
        try {
            Cursor cursor = context.getContentResolver().query(
                MultiProcessPreferencesManager.buildUri("", prefName, key, ""),
                null, null, null, null);
            if (cursor != null) {
                final boolean value;
                if (cursor.moveToFirst()) {
                    // The flag comes back as an int, so 1 or any other nonzero value means true
                    // and 0 means false.
                    value = cursor.getInt(0) != 0;
                } else {
                    value = false;
                }
                cursor.close();
                return value;
            }
        } catch (Throwable t) {}
        // A null cursor or a thrown error also returns false.
        return false;
    }
}
