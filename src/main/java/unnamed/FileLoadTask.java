package unnamed;

import android.util.AtomicFile;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * One JSON prefs file. load reads it once into obj (an empty object when it is missing or
 * unreadable); PreferenceWriter kind 3 edits obj and writes it back through FlushJob.
 */
public final class FileLoadTask {
    public final File file;
    public final Object lock = new Object();
    public JSONObject obj;

    public FileLoadTask(File file) {
        this.file = file;
    }

    public void load() {
        synchronized (lock) {
            if (obj != null) {
                return;
            }
            try {
                obj = new JSONObject(new String(new AtomicFile(file).readFully(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                obj = new JSONObject();
            }
        }
    }

    public boolean getBoolean(String key, boolean fallback) {
        load();
        synchronized (lock) {
            return obj.optBoolean(key, fallback);
        }
    }

    /** The keys the file holds. */
    public StringSet getKeys() {
        load();
        final StringSet keys = new StringSet();
        synchronized (lock) {
            for (java.util.Iterator<String> it = obj.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        return keys;
    }

    public long getLong(long fallback, String key) {
        load();
        synchronized (lock) {
            return obj.optLong(key, fallback);
        }
    }
}
