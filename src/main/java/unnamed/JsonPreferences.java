package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.collection.ArrayMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A preferences store kept as one JSON object in the file "name.json" of the app's files folder.
 * The file is read on first use (ensureLoaded); data is guarded by lock. Changes are made with a
 * JsonPreferencesEditor and written by its commit. One store per name per process (getInstance).
 */
public final class JsonPreferences {
    private static final String TAG = "JsonPreferences";
    private static final ArrayMap<String, JsonPreferences> stores = new ArrayMap<>();

    public final Object lock = new Object();
    public final File file;
    public JSONObject data;

    public JsonPreferences(File file) {
        this.file = file;
    }

    public static JsonPreferences getInstance(Context context, String name) {
        synchronized (stores) {
            JsonPreferences store = stores.get(name);
            if (store == null) {
                store = new JsonPreferences(new File(context.getFilesDir(), name + ".json"));
                stores.put(name, store);
            }
            return store;
        }
    }

    /**
     * Reads the file once; a missing or unreadable file gives an empty store.
     */
    public void ensureLoaded() {
        synchronized (lock) {
            if (data != null) {
                return;
            }
            JSONObject loaded = new JSONObject();
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    byte[] bytes = new byte[(int) file.length()];
                    int n = 0;
                    while (n < bytes.length) {
                        int r = in.read(bytes, n, bytes.length - n);
                        if (r < 0) {
                            break;
                        }
                        n += r;
                    }
                    loaded = new JSONObject(new String(bytes, 0, n, StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    Log.w(TAG, "cannot read " + file, e);
                }
            }
            data = loaded;
        }
    }

    /**
     * Writes data to the file; called under lock.
     */
    void write() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
        }
    }

    public boolean hasKey(String key) {
        ensureLoaded();
        synchronized (lock) {
            return data.has(key);
        }
    }

    public Set<String> keys() {
        ensureLoaded();
        synchronized (lock) {
            Set<String> keys = new LinkedHashSet<>();
            Iterator<String> it = data.keys();
            while (it.hasNext()) {
                keys.add(it.next());
            }
            return keys;
        }
    }

    public String getString(String key, String defValue) {
        ensureLoaded();
        synchronized (lock) {
            return data.has(key) && !data.isNull(key) ? data.optString(key, defValue) : defValue;
        }
    }

    /**
     * The strings stored under the key (a JSON array) are added to into, which is returned.
     */
    public Set<String> getStringSet(String key, Set<String> into) {
        ensureLoaded();
        synchronized (lock) {
            JSONArray arr = data.optJSONArray(key);
            if (arr != null && into != null) {
                for (int i = 0; i < arr.length(); i++) {
                    into.add(arr.optString(i));
                }
            }
            return into;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        ensureLoaded();
        synchronized (lock) {
            return data.optBoolean(key, defValue);
        }
    }

    public long getLong(long defValue, String key) {
        ensureLoaded();
        synchronized (lock) {
            return data.optLong(key, defValue);
        }
    }

    public int getInt(int defValue, String key) {
        ensureLoaded();
        synchronized (lock) {
            return data.optInt(key, defValue);
        }
    }
}
