/*
 * Reads preferences in one of two ways: directly from a SharedPreferences file, or through a
 * content provider queried by URI. The constructor decides once which path an instance uses, and
 * every getter branches on whether preferences is null. On the direct path, change callbacks are
 * forwarded through LongCounter.notifyChange with the content resolver, the store name and the
 * key.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;

public final class MultiProcessPreferences implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object lock = new Object();
    public final Context context;
    public final String name;
    public final SharedPreferences preferences;

    public MultiProcessPreferences(Context ctx, String name, FeatureFlags f) {
        boolean supported = MultiProcessPreferencesManager.isSupported(ctx);
        this.context = ctx;
        this.name = name;
        // The file is opened only when isSupported's answer equals mainProcess. In every other
        // case preferences stays null and all reads go through the provider.
        if (supported == MultiProcessPreferencesManager.mainProcess) {
            this.preferences = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        } else {
            this.preferences = null;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        SharedPreferences preferences = this.preferences;
        // A change notification is sent only on the direct path, where a local file exists.
        if (preferences != null) {
            LongCounter.notifyChange(this.context.getContentResolver(), this.name, key);
        }

        synchronized (this.lock) {
        }
    }

    public String getString(String key) {
        SharedPreferences preferences = this.preferences;
        if (preferences != null) {
            return preferences.getString(key, null);
        } else {
            // The last argument of buildUri differs per getter: s here, i for getInt and b for
            // getBoolean. The null passed to queryString is the default value.
            Uri uri = MultiProcessPreferencesManager.buildUri("x", this.name, key, "s");
            return MultiProcessPreferencesManager.queryString(this.context, uri, null);
        }
    }

    public int getInt(String key, int defValue) {
        SharedPreferences preferences = this.preferences;
        if (preferences != null) {
            return preferences.getInt(key, defValue);
        } else {
            Uri uri = MultiProcessPreferencesManager.buildUri("x", this.name, key, "i");
            return MultiProcessPreferencesManager.queryInt(this.context, uri, defValue);
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences preferences = this.preferences;
        if (preferences != null) {
            return preferences.getBoolean(key, defValue);
        } else {
            Context context = this.context;
            Uri uri = MultiProcessPreferencesManager.buildUri("x", this.name, key, "b");
            ContentProviderClient client = null;
            Cursor cursor = null;
            boolean value;
            try {
                // With an unstable client, a provider process that dies mid-query surfaces as an
                // exception caught below, not as a crash of this process. A null client leaves
                // defValue in place.
                client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                Boolean result = defValue;
                if (client != null) {
                    cursor = client.query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // Only column 0 of the first row is read, and any nonzero int counts as
                        // true: 2 gives true, 0 gives false. No row, or a null cursor, keeps
                        // defValue.
                        result = cursor.getInt(0) != 0;
                    }
                }

                value = result;
            } catch (Throwable e) {
                value = defValue;
                return value;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                MultiProcessPreferencesManager.releaseClient(client);
            }

            return value;
        }
    }
}
