/*
 * A key-value writer whose constructor picks a `kind`, and that kind decides what the four untyped
 * fields hold and which methods apply. Kinds 0 and 3 buffer puts in a MutableScatterMap guarded by
 * `lock`; a pending clear is recorded in `dirty`. `sync` (kind 0) applies the buffer to a
 * NamespacedStore's LogStore, and `flush` (kind 3) applies it to a FileLoadTask's JSON and
 * schedules a file write. Kind 4 sends writes to an inner kind-3 writer or, without one, into
 * ContentValues under the PrefsHost monitor. Kind 6 caches one SharedPreferences string, and kind
 * 2 holds a copy of parser attributes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;

import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;
import com.google.android.gms.common.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreferenceWriter {
    /**
     * Set only by the constructors: 0 namespaced store, 1 empty, 2 attributes, 3 file-backed JSON,
     * 4 host, 5 features, 6 single string.
     */
    public final int kind;
    /**
     * Holds the pending map (kinds 0, 3), the AttributeList (2), an inner writer or null (4), the
     * cached string (6) or the Feature array (5).
     */
    public Object target;
    public Object holder;
    /**
     * In kinds 0 and 3 a clear of existing entries is due before the buffered puts; in kind 6 the
     * string has been read.
     */
    public boolean dirty;
    /**
     * Monitor for the buffer in kinds 0 and 3; otherwise the ParserState, PrefsHost, feature
     * object or preference name.
     */
    public Object lock;

    public PreferenceWriter(ParserState ps, boolean deep) {
        this.kind = 2;
        this.lock = ps;
        if (deep) {
            AttributeList old = ps.attributes;
            AttributeList clone = new AttributeList(0);
            // each attribute takes five slots: uri, local name, qualified name, type, value
            if (clone.data != null) {
                for (int i = 0; i < clone.length * 5; i++) {
                    clone.data[i] = null;
                }
            }
            clone.length = 0;
            int length = old.getLength();
            clone.length = length;
            if (length > 0) {
                // Three attributes give 15 strings; attribute 2 occupies slots 10 through 14.
                clone.data = new String[length * 5];
                for (int i = 0; i < clone.length; i++) {
                    String[] data = clone.data;
                    int base = i * 5;
                    data[base] = old.getURI(i);
                    clone.data[base + 1] = old.getLocalName(i);
                    clone.data[base + 2] = old.getQName(i);
                    clone.data[base + 3] = old.getType(i);
                    clone.data[base + 4] = old.getValue(i);
                }
            }
            this.target = clone;
        } else {
            // A shallow writer starts with an empty list instead of copying.
            this.target = new AttributeList();
        }
        this.holder = null;
        this.dirty = false;
    }

    /**
     * Needs both writers to be kind 2; flags 0b0110 against mask 0b0100 gives true, and swapping
     * the two writers can change the answer.
     */
    public boolean intersects(PreferenceWriter other) {
        ParserState ps = (ParserState) this.lock;
        ParserState otherPs = (ParserState) other.lock;
        return (ps.flags & otherPs.mask) != 0;
    }

    /**
     * The object comes first and the map key second. A Float is widened before storing, so 1.5f is
     * kept as Double 1.5.
     */
    public void putObject(Object key, String value) {
        Object boxed = key;
        if (key instanceof Float) {
            boxed = Double.valueOf((double) ((Float) key).floatValue());
        }
        synchronized (this.lock) {
            ((MutableScatterMap) this.target).put(value, boxed);
        }
    }

    public void putLong(long value, String key) {
        // Kinds 0 and 3 buffer the same way; only a kind-4 layout fits the default branch, which
        // delegates to the inner writer or fills ContentValues.
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    ((MutableScatterMap) this.target).put(key, Long.valueOf(value));}
                return;
            case 3:
                synchronized (this.lock) {
                    ((MutableScatterMap) this.target).put(key, Long.valueOf(value));}
                return;
            default:
                PreferenceWriter pw = (PreferenceWriter) this.target;
                if (pw != null) {
                    pw.putLong(value, key);
                } else {
                    synchronized ((PrefsHost) this.lock) {
                        ((ContentValues) this.holder).put(key, Long.valueOf(value));
                    }
                }
                return;
        }
    }

    /**
     * Kind 6 reads the preference at most once; a null result is cached too, because `dirty` is
     * already set.
     */
    public String getString2() {
        if (!this.dirty) {
            this.dirty = true;
            PrefsSource src = (PrefsSource) this.holder;
            String name = (String) this.lock;
            this.target = src.prefs().getString(name, null);
        }
        return (String) this.target;
    }

    /**
     * For kind 0 this makes the next commit remove existing entries before the buffered puts are
     * written.
     */
    public void markDirty() {
        synchronized (this.lock) {
            this.dirty = true;
        }
    }

    /**
     * Returns false only when work is pending and the store is null; with nothing pending it
     * returns true without touching the store.
     */
    public boolean sync(boolean sync) {
        if (this.dirty || !((MutableScatterMap) this.target).isEmpty()) {
            NamespacedStore ns = (NamespacedStore) this.holder;
            if (ns.store == null) {
                return false;
            }
            // The namespace lock is held around both the commit and the optional sync, so they
            // form one step for that store.
            synchronized (ns.lock) {
                synchronized (this.lock) {
                    commitTo(((NamespacedStore) this.holder).store);
                }
                if (sync) {
                    LogStore logStore = ((NamespacedStore) this.holder).store;
                    try {
                        logStore.store.sync();
                    } catch (Throwable t) {
                        // A failed sync is logged and the method still reports true.
                        logStore.logError("Async()", t);
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Stores the object as given, with no Float widening.
     */
    public void putRaw(Object key, String value) {
        synchronized (this.lock) {
            ((MutableScatterMap) this.target).put(value, key);
        }
    }

    public void putInt(int value, String key) {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    ((MutableScatterMap) this.target).put(key, Integer.valueOf(value));
                }
                return;
            default:
                // The kind-4 path writes straight into the inner writer's map under that writer's
                // own lock.
                PreferenceWriter pw = (PreferenceWriter) this.target;
                if (pw == null) {
                    synchronized ((PrefsHost) this.lock) {
                        ((ContentValues) this.holder).put(key, Integer.valueOf(value));
                    }
                    return;
                }
                synchronized (pw.lock) {
                    ((MutableScatterMap) pw.target).put(key, Integer.valueOf(value));
                }
                return;
        }
    }

    /**
     * Kind 3, called from `flush` with both locks held. The JSON keys are removed before the
     * buffered entries are applied, so new puts survive the clear.
     */
    public void reset() {
        MutableScatterMap container = (MutableScatterMap) this.target;
        if (this.dirty) {
            JSONObject obj = ((FileLoadTask) this.holder).obj;
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                keys.next();
                keys.remove();
            }
            this.dirty = false;
        }
        if (container.getSize() <= 0) {
            return;
        }
        // Two passes over the buffer, mode 0 and then mode 1, before the buffer is emptied.
        container.forEach(new MapOperation(this, 0));
        container.forEach(new MapOperation(this, 1));
        container.clear();
    }

    public void putNull(String key) {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    ((MutableScatterMap) this.target).put(key, null);
                }
                return;
            default:
                PreferenceWriter pw = (PreferenceWriter) this.target;
                if (pw != null) {
                    synchronized (pw.lock) {
                        ((MutableScatterMap) pw.target).put(key, null);
                    }
                    return;
                } else {
                    synchronized ((PrefsHost) this.lock) {
                        ((ContentValues) this.holder).putNull(key);
                    }
                    return;
                }
        }
    }

    /**
     * Has no kind switch and assumes the kind-4 layout; for the inner writer the string is the
     * stored object and `key` the map key.
     */
    public void putString(String key, String value) {
        PreferenceWriter pw = (PreferenceWriter) this.target;
        if (pw != null) {
            pw.putRaw(value, key);
        } else {
            synchronized ((PrefsHost) this.lock) {
                ((ContentValues) this.holder).put(key, value);
            }
        }
    }

    public void putObjectSync(Object key, String value) {
        synchronized (this.lock) {
            ((MutableScatterMap) this.target).put(value, key);
        }
    }

    /**
     * Kind 6: `apply` writes in the background while the cache updates at once; `dirty` is left as
     * is, so if nothing was loaded yet the next read goes back to the preferences.
     */
    public void saveString(String value) {
        SharedPreferences.Editor editor = ((PrefsSource) this.holder).prefs().edit();
        editor.putString((String) this.lock, value);
        editor.apply();
        this.target = value;
    }

    public void flush() {
        switch (this.kind) {
            case 3:
                if (this.dirty || !((MutableScatterMap) this.target).isEmpty()) {
                    ((FileLoadTask) this.holder).load();
                    synchronized (this.lock) {
                        synchronized (((FileLoadTask) this.holder).lock) {
                            reset();
                            FileLoadTask task = (FileLoadTask) this.holder;
                            JSONObject cloned = task.obj;
                            if (task.file != null && cloned != null) {
                                // The JSON is turned into a string while both locks are held, so
                                // the IO job writes that snapshot even if later puts change the
                                // object.
                                String Str = cloned.toString();
                                if (Str != null) {
                                    AdSizeFactory.launch(ThreadPool.io, null, 0, new FlushJob(Str, task, null), 3);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                PrefsHost host = (PrefsHost) this.lock;
                PreferenceWriter pw = (PreferenceWriter) this.target;
                if (pw != null) {
                    pw.flush();
                } else {
                    // Without an inner writer, the ContentValues are handled by a background task
                    // given this writer.
                    CommonUtils.launchNow(new BackgroundTask2(6, this));
                }
                // Observers are notified right after the inner flush returns or the task is
                // launched, not after the data lands.
                ContentResolver resolver = host.context.getContentResolver();
                Uri uri = MultiProcessPreferencesManager.buildUri("j", host.name, "key", "cec");
                resolver.notifyChange(uri, null);
                return;
        }
    }

    public void putBoolean(String key, boolean value) {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    ((MutableScatterMap) this.target).put(key, Boolean.valueOf(value));
                }
                return;
            default:
                PreferenceWriter pw = (PreferenceWriter) this.target;
                if (pw == null) {
                    synchronized ((PrefsHost) this.lock) {
                        ((ContentValues) this.holder).put(key, Boolean.valueOf(value));
                    }
                    return;
                }
                synchronized (pw.lock) {
                    ((MutableScatterMap) pw.target).put(key, Boolean.valueOf(value));
                }
                return;
        }
    }

    public void putList(String key, Collection<?> coll) {
        // The collection is wrapped in a JSONArray and buffered under `key`.
        putObjectSync(new JSONArray((Collection) coll), key);
    }

    /**
     * Runs under this writer's lock from `sync`. A pending clear removes only the namespace's keys
     * when one is set, otherwise everything; removal errors are logged and `dirty` is reset
     * anyway.
     */
    public void commitTo(LogStore editor) {
        MutableScatterMap map = (MutableScatterMap) this.target;
        if (this.dirty) {
            NamespacedStore ns = (NamespacedStore) this.holder;
            if (ns.namespace != null) {
                Set<String> keys = ns.getKeys(false);
                StringSet aspect = (StringSet) keys;
                String[] keyArray = (String[]) Logger2.toStringArray(aspect, new String[0]);
                try {
                    editor.store.removeValuesForKeys(keyArray);
                } catch (Throwable t) {
                    editor.logError("Remove(String[])", t);
                }
            } else {
                try {
                    editor.store.clearAll();
                } catch (Throwable t) {
                    editor.logError("Clear()", t);
                }
            }
            this.dirty = false;
        }
        if (map.getSize() <= 0) {
            return;
        }
        ArrayList<String> remove = new ArrayList<>();
        // The first pass collects keys into `remove`, which are deleted in one batch before the
        // second pass writes entries to the editor.
        map.forEach(new MmkvWriter(this, remove, 0));
        if (!remove.isEmpty()) {
            try {
                String[] keyArray = remove.toArray(new String[0]);
                try {
                    editor.store.removeValuesForKeys(keyArray);
                } catch (Throwable t) {
                    editor.logError("Remove(String[])", t);
                }
            } catch (Exception e) {
                ContextUtils.logException("remove keys(" + remove + ")", e);
            }
            // Removal failures are logged, never thrown, and the batch list is emptied either way.
            remove.clear();
        }
        map.forEach(new MmkvWriter(this, editor, 1));
        map.clear();
    }

    /**
     * Kind 5 stores its arguments and is not used by any other method here.
     */
    public PreferenceWriter(CustomTabsBuilder customTabsBuilder, Object feature, Feature[] featureArr, boolean z) {
        this.kind = 5;
        this.holder = customTabsBuilder;
        this.lock = feature;
        this.target = featureArr;
        this.dirty = z;
    }

    public PreferenceWriter(PrefsSource source, String name) {
        this.kind = 6;
        this.holder = source;
        // An empty name is rejected before it becomes the preference key; `target` and `dirty`
        // keep their defaults, so the first read loads it.
        Preconditions.checkNotEmpty(name);
        this.lock = name;
    }

    public PreferenceWriter() {
        this.kind = 1;
    }

    public PreferenceWriter(FileLoadTask task) {
        this.kind = 3;
        this.holder = task;
        // A private monitor, so puts and flush coordinate only through this writer and the task's
        // own lock.
        this.lock = new Object();
        this.target = ScatterMapKt.mutableScatterMapOf();
        this.dirty = false;
    }

    /**
     * Kind 0: writes to store are buffered until sync.
     */
    public PreferenceWriter(NamespacedStore namespacedStore) {
        this.kind = 0;
        this.holder = namespacedStore;
        // Puts and `sync` share this private monitor, and `sync` takes it inside the namespace
        // lock.
        this.lock = new Object();
        this.target = ScatterMapKt.mutableScatterMapOf();
        this.dirty = false;
    }

    public PreferenceWriter(PrefsHost host) {
        this.kind = 4;
        this.lock = host;
        this.dirty = false;
        // A host with a task gets an inner kind-3 writer; otherwise writes collect in
        // ContentValues guarded by the host.
        FileLoadTask task = host.task;
        if (task != null) {
            this.target = new PreferenceWriter(task);
            this.holder = null;
            return;
        }
        this.target = null;
        this.holder = new ContentValues();
    }
}
