/*
 * Reads typed values and JSON-encoded strings from a LogStore under keys namespaced by a prefix,
 * and lists the keys that belong to that namespace. Every read takes the shared lock. prefixKey
 * reuses one StringBuilder and also locks, and nesting is fine because Java monitors are
 * reentrant. Typed reads go straight to the store's backend and send any thrown error to logError,
 * returning the default or zero. JSON reads parse the stored string and treat text that cannot be
 * parsed as absent.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a LogStore so each key is stored as "prefix:key". With no prefix, keys are stored
 * unchanged. Without a store, reads return null, false or 0.
 */
public class PrefixedPreferences {
    
    public final LogStore store;
    public final String prefix;
    /**
     * Reused for every prefixed key. StringBuilder is not thread-safe, so prefixKey touches it
     * only under the lock. It is null when there is no prefix.
     */
    public final StringBuilder keyBuilder;
    
    public final Object lock = new Object();
    
    public PrefixedPreferences(LogStore kvStore, String keyPrefix) {
        this.store = kvStore;
        
        // A null or empty prefix turns off namespacing, so prefixKey returns keys as given.
        if (TextUtils.isEmpty(keyPrefix)) {
            this.prefix = null;
            this.keyBuilder = null;
        } else {
            this.prefix = keyPrefix;
            this.keyBuilder = new StringBuilder();
        }
    }
    
    /**
     * Appends to out without clearing it. A missing or malformed array leaves out unchanged, and
     * each element is converted with optString.
     */
    public final void loadStringCollection(String key, Collection out) {
        JSONArray jArray = getJsonArray(key);
        if (jArray == null) {
            return;
        }
        
        for (int i = 0, count = jArray.length(); i < count; ++i) {
            out.add(jArray.optString(i));
        }
    }
    
    public final JSONObject getJsonObject(String key) {
        if (store == null) {
            return null;
        }
        
        synchronized (lock) {
            String json = store.getString(prefixKey(key), null);
            if (json != null) {
                try {
                    return new JSONObject(json);
                } catch (JSONException e) {
                    // malformed value is treated as missing
                }
            }
        }
        return null;
    }
    
    /**
     * The default comes first in the arguments. Without a store the result is 0, not defaultValue,
     * and if the backend throws, the error is logged and defaultValue is returned.
     */
    public final int getInt(int defaultValue, String key) {
        if (store == null) {
            return 0;
        }
        
        synchronized (lock) {
            LogStore kv = store;
            String fullKey = prefixKey(key);
            try {
                defaultValue = kv.backend.decodeInt(fullKey, defaultValue);
            } catch (Throwable e) {
                kv.logError("GetInt()", e);
            }
        }
        return defaultValue;
    }
    
    /**
     * Without a store this returns false whatever defaultValue is. If the backend throws, the
     * error is logged and defaultValue is returned.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        if (store == null) {
            return false;
        }
        
        synchronized (lock) {
            LogStore kv = store;
            String fullKey = prefixKey(key);
            try {
                defaultValue = kv.backend.decodeBool(fullKey, defaultValue);
            } catch (Throwable e) {
                kv.logError("GetBoolean()", e);
            }
        }
        return defaultValue;
    }
    
    public final JSONArray getJsonArray(String key) {
        if (store == null) {
            return null;
        }
        
        synchronized (lock) {
            String json = store.getString(prefixKey(key), null);
            if (json != null) {
                try {
                    return new JSONArray(json);
                } catch (JSONException e) {
                    // malformed value is treated as missing
                }
            }
        }
        return null;
    }
    
    /**
     * Takes no default: the result is 0 when there is no store or when the backend throws.
     */
    public final long getLong(String key) {
        long value = 0L;
        if (store == null) {
            return 0L;
        } else {
            synchronized (lock) {
                LogStore kv = store;
                String fullKey = prefixKey(key);
                try {
                    value = kv.backend.decodeLong(fullKey);
                } catch (Throwable e) {
                    kv.logError("GetLong()", e);
                }
            }
            return value;
        }
    }
    
    /**
     * For prefix "ads" and key "count" this returns "ads:count". A null key becomes "ads:null"
     * through StringBuilder.append.
     */
    public final String prefixKey(String key) {
        if (prefix != null) {
            synchronized (lock) {
                keyBuilder.setLength(0);
                return keyBuilder.append(prefix).append(':').append(key).toString();
            }
        } else {
            return key;
        }
    }
    
    /**
     * Appends one Long per element, and optLong gives 0 for an element that is not a number.
     */
    public final void loadLongList(String key, ArrayList out) {
        JSONArray jArray = getJsonArray(key);
        if (jArray == null) {
            return;
        }
        
        for (int i = 0, count = jArray.length(); i < count; ++i) {
            out.add(Long.valueOf(jArray.optLong(i)));
        }
    }
    
    public final boolean containsKey(String key) {
        boolean contains = false;
        if (store == null) {
            return false;
        }
        
        synchronized (lock) {
            LogStore kv = store;
            String fullKey = prefixKey(key);
            try {
                contains = kv.backend.containsKey(fullKey);
            } catch (Throwable e) {
                kv.logError("ContainsKey()", e);
            }
        }
        return contains;
    }
    
    /**
     * Returns an empty set when there is no store, the backend has no keys, or the backend throws.
     */
    public final Set getKeys(boolean removePrefix) {
        if (store != null) {
            synchronized (lock) {
                LogStore kv = store;
                String[] arr;
                try {
                    arr = kv.backend.allKeys();
                    if (arr == null || arr.length == 0) {
                        arr = null;
                    }
                } catch (Throwable e) {
                    kv.logError("GetKeys()", e);
                    arr = null;
                }
                if (arr != null) {
                    // keep only keys under this prefix, optionally without it
                    if (prefix != null) {
                        PackageSetBuilder builder = new PackageSetBuilder(null);
                        for (String rawKey : arr) {
                            String key;
                            if (prefix != null) {
                                synchronized (lock) {
                                    int prefixLength = prefix.length();
                                    // The separator check keeps near matches out. With prefix
                                    // "ads", "ads:x" is kept while "adsx" and "ads" are dropped,
                                    // and "ads:" yields an empty key.
                                    if (rawKey.startsWith(prefix) && rawKey.length() > prefixLength
                                            && rawKey.charAt(prefixLength) == ':') {
                                        key = rawKey.substring(prefixLength + 1);
                                    } else {
                                        key = null;
                                    }
                                }
                            } else {
                                key = rawKey;
                            }
                            if (key != null) {
                                // With removePrefix, "ads:x" is added as "x"; otherwise it is
                                // added as "ads:x".
                                if (removePrefix) {
                                    builder.add(key);
                                } else {
                                    builder.add(rawKey);
                                }
                            }
                        }
                        
                        return builder.build();
                    } else {
                        // Without a prefix every stored key belongs to this wrapper, so all keys
                        // are returned as they are.
                        PackageSetBuilder builder = new PackageSetBuilder(null);
                        for (String key : arr) {
                            builder.add(key);
                        }
                        
                        return builder.build();
                    }
                }
            }
        }
        
        return new PackageSetBuilder(null).build();
    }
    
    /**
     * Without a store this returns null, not defaultValue.
     */
    public final String getString(String key, String defaultValue) {
        if (store != null) {
            synchronized (lock) {
                return store.getString(prefixKey(key), defaultValue);
            }
        } else {
            return null;
        }
    }
}
