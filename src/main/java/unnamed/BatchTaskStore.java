/*
 * Keeps usage records keyed by package name in a multi-process preference store, with an in-memory
 * map acting as a cache between the store and callers. getEntry reads through the cache and parses
 * each stored JSON string into a UsageRecord on first use. getKeys rebuilds the cache from every
 * key that readAll lists, and persist writes each cached record back as JSON along with state
 * values. All cache access is synchronized on the cache map, so threads see a consistent set of
 * entries.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;

import java.util.Collection;
import java.util.Iterator;

import androidx.collection.MutableScatterMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The background batch tasker's records: one UsageRecord (JSON) per package in the shared prefs
 * store "bg_batch_tasker", plus its state keys; the one store of the app is getInstance().
 */
public final class BatchTaskStore {
    /**
     * Created lazily by getInstance under the class lock and then reused by every later caller.
     */
    public static BatchTaskStore instance;

    public final Context context;
    /**
     * Maps a package name to its UsageRecord; getEntry fills it, getKeys clears and refills it,
     * and persist reads it.
     */
    public final MutableScatterMap cache;

    public BatchTaskStore(Context context) {
        this.context = context;
        this.cache = new MutableScatterMap();
    }

    public static synchronized BatchTaskStore getInstance() {
        if (instance == null) {
            instance = new BatchTaskStore(AppContextHolder.getContext());
        }
        return instance;
    }


    public final PrefsHost getPreferences() {
        return MultiProcessPreferencesManager.getPrefsHost(this.context, "bg_batch_tasker");
    }

    public final void persist() {
        // Returns without writing when the stored flag reads true, and a missing flag also counts
        // as true; a pass that gets past this check sets the flag to true at its end.
        if (getPreferences().getBoolean("", true)) return;

        PreferenceWriter editor = new PreferenceWriter(getPreferences());
        synchronized (cache) {
            Object[] keys = cache.keys;
            Object[] values = cache.values;
            long[] metadata = cache.metadata;
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // 每组 8 个槽位，跳过全部为空或已删除的组
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Gives 8 slots for each group before lastIndex and 7 for the last one:
                        // when group equals lastIndex, ~0 >>> 31 is 1, otherwise the difference is
                        // negative, its complement is non-negative and the shift yields 0.
                        int slotCount = 8 - (~(group - lastIndex) >>> 31);
                        for (int j = 0; j < slotCount; j++) {
                            // 低 8 位小于 0x80 表示该槽位已占用
                            if ((0xffL & slots) < 128L) {
                                int index = (group << 3) + j;
                                Object key = keys[index];
                                UsageRecord record = (UsageRecord) values[index];
                                // Each occupied slot is written as its package key mapped to the
                                // record's JSON text, replacing whatever the store held under that
                                // key.
                                editor.putString((String) key, record.toJson().toString());
                            }
                            slots >>= 8;
                        }
                        // Only the last group has fewer than 8 slots, so reaching it ends the
                        // scan.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastIndex) {
                        break;
                    }
                    group++;
                }
            }
        }
        // State values go into the same writer after the records, and nothing reaches the store
        // until flush.
        editor.putInt(2, "");
        editor.putBoolean("", true);
        editor.putLong(System.currentTimeMillis(), "");
        editor.flush();
    }


    public final Collection<String> getKeys(boolean sort) {
        synchronized (cache) {
            // Clearing first drops records that have left the store since the last load.
            cache.clear();
            StringSet list = readAll();
            // 将每个键的条目预先载入缓存
            Iterator<String> iterator = list.iterator();

            while (iterator.hasNext()) {
                String key = iterator.next();
                // Called only to cache the parsed record; keys whose text is empty or unparseable
                // stay uncached.
                getEntry(key);
            }
            if (sort) {
                Collection collection = (Collection) list;
                collection = (Collection) AppListUtils.sortedWith(collection, new TaskComparator(1, this));
                return collection;
            }
            return list;
        }
    }


    public final StringSet readAll() {
        PrefsHost prefs = getPreferences();
        StringSet list = null;
        // With a local task, the key set comes straight from it; otherwise the keys are requested
        // from a content provider and arrive as one blob in the first column of the first row.
        if (prefs.task != null) {
            list = prefs.task.getKeys();
        } else {
            try {
                ContentResolver resolver = prefs.context.getContentResolver();
                Uri uri = MultiProcessPreferencesManager.buildUri("", prefs.name, null, "");
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        byte[] value = cursor.getBlob(0);
                        list = new StringSet(MultiProcessPreferencesManager.decodeStringSet(value));
                    }
                    cursor.close();
                }
            } catch (Throwable e) {
            }
            // Any failure of the provider query, a null cursor or an empty result falls back to an
            // empty set.
            if (list == null) {
                list = new StringSet(0);
            }
        }

        // Drops the fixed non-record keys so that callers get record keys only.
        list.remove("");
        list.remove("");
        list.remove("");
        list.remove("");
        list.remove("");

        return list;
    }


    public final UsageRecord getEntry(String key) {
        synchronized (this.cache) {
            UsageRecord entry = (UsageRecord) this.cache.get(key);
            if (entry == null) {
                String text = this.getPreferences().getString(key, "");
                // Null or empty text means there is no record; null is returned and nothing is
                // cached.
                if (text != null && text.length() != 0) {
                    try {
                        JSONObject json = new JSONObject(text);
                        entry = new UsageRecord(json, key);
                        cache.put(key, entry);
                    } catch (JSONException e) {
                        // A record that fails to parse is not cached, so each later call parses it
                        // again and again returns null.
                        entry = null;
                    }
                }

            }
            return entry;
        }
    }

}
