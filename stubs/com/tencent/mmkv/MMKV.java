// Stand-in for MMKV (com.tencent.mmkv), the key-value store the app keeps its settings and run log
// in: its native library is built for Android devices only and cannot load on this host. Each MMKV
// id is one file of the platform's SharedPreferences (named like the id), so values persist across
// a restart of the app. Only the members the app calls; initialize must come first, as with MMKV.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Opens the store under the app's files dir; returns that root, as MMKV does. */
    public static String initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        return new File(ctx.getFilesDir(), "mmkv").getAbsolutePath();
    }

    /** The store of mmapID; the mode, crypt key and root do not change where its file lies. */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    /** Deletes the file of mmapID. */
    public static boolean removeStorage(String mmapID, String rootPath) {
        return context != null && context.deleteSharedPreferences(mmapID);
    }

    public String mmapID() {
        return mmapID;
    }

    /** Read from the application that initialized last (each start under test makes a new one). */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(mmapID, Context.MODE_PRIVATE);
    }

    private Object value(String key) {
        return prefs().getAll().get(key);
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
        return true;
    }

    /** Kept as its 64 bits, as MMKV keeps a double. */
    public boolean encode(String key, double value) {
        return encode(key, Double.doubleToRawLongBits(value));
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
        return true;
    }

    /** Bytes are kept as Base64 text (SharedPreferences holds no bytes). */
    public boolean encode(String key, byte[] value) {
        return encode(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    /** A Parcelable is kept as the bytes it writes to a parcel, as MMKV keeps it. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return encode(key, (String) null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = value(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    /** Numbers read back under any width, as MMKV's varints do. */
    public int decodeInt(String key, int defaultValue) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = value(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    public boolean contains(String key) {
        return containsKey(key);
    }

    public long count() {
        return prefs().getAll().size();
    }

    public String[] allKeys() {
        return prefs().getAll().keySet().toArray(new String[0]);
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public void clearAll() {
        prefs().edit().clear().apply();
    }

    /** Writes the file now: the commit waits for the writes before it. */
    public void sync() {
        prefs().edit().commit();
    }

    /** Writes the file in the background. */
    public void async() {
        prefs().edit().apply();
    }
}
