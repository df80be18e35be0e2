/*
 * Namespaced key-value access over a LogStore and its backend. When the namespace is non-empty,
 * every key is written as "namespace:key" through prefixKey, and getKeys strips that prefix back
 * off. All reads run under one lock, which also guards the shared keyBuilder. Backend exceptions
 * are passed to logError and replaced by the caller's default or a zero value. A null store makes
 * every getter return an empty or zero result without touching any backend.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NamespacedStore {
    public final String namespace;
    public final StringBuilder keyBuilder;
    public final Object lock = new Object();
    public final LogStore store;

    public NamespacedStore(LogStore logStore, String str) {
        this.store = logStore;
        // A null or empty name turns namespacing off, so keys pass through prefixKey unchanged.
        if (TextUtils.isEmpty(str)) {
            this.namespace = null;
            this.keyBuilder = null;
            return;
        }
        this.namespace = str;
        this.keyBuilder = new StringBuilder();
    }

    /**
     * Lists stored keys. When a namespace is set, only keys of that namespace are kept, and z
     * chooses between the stripped key and the full stored key.
     */
    public final Set getKeys(boolean z) {
        SelectionSet selectionSet;
        if (this.store != null) {
            synchronized (this.lock) {
                LogStore logStore = this.store;
                logStore.getClass();
                String[] strArr = null;
                try {
                    String[] allKeys = logStore.backend.allKeys();
                    // A null or empty key array, or an exception from the backend, leaves strArr
                    // null, and the method returns an empty set.
                    if (allKeys != null && allKeys.length != 0) {
                        strArr = allKeys;
                    }
                } catch (Throwable th) {
                    logStore.logError("GetKeys()", th);
                }
                if (strArr != null) {
                    if (this.namespace != null) {
                        selectionSet = new SelectionSet(null);
                        for (String str : strArr) {
                            // Strips the "namespace:" prefix; keys of other namespaces give null.
                            String trimmed;
                            if (this.namespace != null) {
                                // Java monitors are reentrant, so taking the lock again inside the
                                // outer block does not deadlock.
                                synchronized (this.lock) {
                                    int length = this.namespace.length();
                                    // With namespace "ui", the key "ui:theme" gives "theme". The
                                    // key "uix:a" fails the colon check at index 2, and "ui" fails
                                    // the length check, so both are left out.
                                    if (str.startsWith(this.namespace) && str.length() > length && str.charAt(length) == ':') {
                                        trimmed = str.substring(length + 1);
                                    } else {
                                        trimmed = null;
                                    }
                                }
                            } else {
                                trimmed = str;
                            }
                            if (trimmed != null) {
                                if (z) {
                                    selectionSet.add(trimmed);
                                } else {
                                    selectionSet.add(str);
                                }
                            }
                        }
                    } else {
                        selectionSet = new SelectionSet(null);
                        for (String str2 : strArr) {
                            // With no namespace, every key is placed straight into the slot that
                            // indexFor picks.
                            int indexFor = selectionSet.indexFor(str2);
                            selectionSet.values[indexFor] = str2;
                        }
                    }
                    return selectionSet.build();
                }
            }
        }
        return new SelectionSet(null).build();
    }

    public final String prefixKey(String str) {
        if (this.namespace != null) {
            synchronized (this.lock) {
                // keyBuilder is shared by all callers and cleared before each use, so building a
                // key without holding the lock could mix two keys together.
                this.keyBuilder.setLength(0);
                StringBuilder append = this.keyBuilder.append(this.namespace).append(':').append(str);
                return append.toString();
            }
        }
        return str;
    }

    public final boolean containsKey(String str) {
        boolean z = false;
        if (this.store != null) {
            synchronized (this.lock) {
                LogStore logStore = this.store;
                String prefixKey = prefixKey(str);
                logStore.getClass();
                try {
                    z = logStore.backend.containsKey(prefixKey);
                } catch (Throwable th) {
                    logStore.logError("ContainsKey()", th);
                }
            }
            return z;
        }
        return false;
    }

    public final String getString(String str, String str2) {
        if (this.store != null) {
            synchronized (this.lock) {
                return this.store.getString(prefixKey(str), str2);
            }
        }
        return null;
    }

    /**
     * The default comes first and the key second. The default is returned when the backend throws,
     * but a null store returns 0 whatever the default is.
     */
    public final int getInt(int i, String str) {
        if (this.store != null) {
            synchronized (this.lock) {
                LogStore logStore = this.store;
                String prefixKey = prefixKey(str);
                logStore.getClass();
                try {
                    i = logStore.backend.decodeInt(prefixKey, i);
                } catch (Throwable th) {
                    logStore.logError("GetInt()", th);
                }
            }
            return i;
        }
        return 0;
    }

    public final long getLong(String str) {
        if (this.store != null) {
            synchronized (this.lock) {
                LogStore logStore = this.store;
                String prefixKey = prefixKey(str);
                logStore.getClass();
                // The backend call takes no default here, so both a failure and a missing store
                // read as 0.
                long j = 0;
                try {
                    j = logStore.backend.decodeLong(prefixKey);
                } catch (Throwable th) {
                    logStore.logError("GetLong()", th);
                }
                return j;
            }
        }
        return 0L;
    }

    public final boolean getBoolean(String str, boolean z) {
        if (this.store != null) {
            synchronized (this.lock) {
                LogStore logStore = this.store;
                String prefixKey = prefixKey(str);
                logStore.getClass();
                try {
                    z = logStore.backend.decodeBool(prefixKey, z);
                } catch (Throwable th) {
                    logStore.logError("GetBoolean()", th);
                }
            }
            return z;
        }
        // With no store the result is false, even when the caller's default is true.
        return false;
    }

    public final JSONArray getJsonArray(String str) {
        if (this.store != null) {
            synchronized (this.lock) {
                String string = this.store.getString(prefixKey(str), null);
                // A missing key and text that is not a valid JSON array both give null, so callers
                // can't tell them apart.
                if (string != null) {
                    try {
                        return new JSONArray(string);
                    } catch (JSONException unused) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    public final JSONObject getJsonObject(String str) {
        if (this.store != null) {
            synchronized (this.lock) {
                String string = this.store.getString(prefixKey(str), null);
                if (string != null) {
                    try {
                        return new JSONObject(string);
                    } catch (JSONException unused) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds each element of the stored JSON array to the collection as text. A missing or malformed
     * array adds nothing and leaves the collection unchanged.
     */
    public final void readStrings(String str, Collection collection) {
        JSONArray jsonArray = getJsonArray(str);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                collection.add(jsonArray.optString(i));
            }
        }
    }

    public final void readLongs(String str, ArrayList arrayList) {
        JSONArray jsonArray = getJsonArray(str);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // optLong gives 0 for elements it can't read as a number, so such entries are
                // added as 0 rather than skipped.
                arrayList.add(Long.valueOf(jsonArray.optLong(i)));
            }
        }
    }
}
