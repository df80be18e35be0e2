package unnamed;

import android.content.Context;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.io.File;

/**
 * One MMKV key-value file, mmapId under rootDir. Its callers reach the MMKV instance under several
 * names (mmkv, backend, store, kv, handle); a failed operation is logged under its name.
 */
public final class LogStore {
    public static final String TAG = "LogStore";

    public final MMKV mmkv;
    public final MMKV backend;
    public final MMKV store;
    public final MMKV kv;
    public final MMKV handle;
    public final String mmapId;
    public final String rootDir;

    public LogStore(MMKV mmkv, String mmapId, String rootDir) {
        this.mmkv = mmkv;
        this.backend = mmkv;
        this.store = mmkv;
        this.kv = mmkv;
        this.handle = mmkv;
        this.mmapId = mmapId;
        this.rootDir = rootDir;
    }

    /** Whether the file of mmapId exists under rootDir. */
    public static boolean exists(Context context, String mmapId, String rootDir) {
        return new File(rootDir, mmapId).exists();
    }

    /** The text under key, or fallback when there is none or the read fails. */
    public String getString(String key, String fallback) {
        try {
            return mmkv.decodeString(key, fallback);
        } catch (Throwable t) {
            logError("GetString()", t);
            return fallback;
        }
    }

    /** Stores value under key; a failure is logged. */
    public void put(String key, String value) {
        try {
            mmkv.encode(key, value);
        } catch (Throwable t) {
            logError("Put()", t);
        }
    }

    public void logError(String operation, Throwable t) {
        Log.e(TAG, mmapId + ": " + operation + " failed", t);
    }

    public void reportError(String operation, Throwable t) {
        Log.e(TAG, mmapId + ": " + operation + " failed", t);
    }
}
