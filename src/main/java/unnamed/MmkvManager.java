package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;

public final class MmkvManager {
    public static boolean soLoaded;
    public static String rootDir;
    public static final ArrayMap LOCK = new ArrayMap(null);
    public static final ValueCache FAILED_CACHE = new ValueCache(null);
    public String rootPath;
    public String mmapId;
    public boolean loaded;

    /** Holds the one MmkvManager that openKV records the id and root of the store it opens in. */
    static final class ManagerHolder {
        static final MmkvManager INSTANCE = new MmkvManager();
    }

    /**
     * Opens MMKV under the app's files; the application calls it as it starts, before any store is
     * opened. Once it is open, soLoaded and loaded tell so, and openKV opens stores.
     */
    public static void initialize(Context context) {
        MMKV.initialize(context);
        synchronized (MmkvManager.class) {
            soLoaded = true;
        }
        ManagerHolder.INSTANCE.loaded = true;
    }

    public static String getDisplayName(MmkvManager mmkvManager, String str) {
        if (TextUtils.isEmpty(str)) {
            return "null";
        }
        synchronized (LOCK) {
            LogStore findHandleById = findHandleById(str);
            String str2 = findHandleById != null ? findHandleById.mmapId : mmkvManager.mmapId;
            if (str2 != null && !str2.equals(str)) {
                return str2 + "(" + str + ")";
            }
            return str;
        }
    }

    public static String getRootDir(Context context) {
        if (rootDir == null) {
            synchronized (LOCK) {
                rootDir = context.getDir("", 0).getAbsolutePath();
            }
        }
        return rootDir;
    }

    public static String resolvePath(String str, String str2) {
        if (str2 != null) {
            BaseApplication baseApplication = BaseApplication.instance;
            if (!str2.equals(getRootDir(ContextUtils.getContext()))) {
                return StringUtils2.join(str2, "/", str);
            }
        }
        return str;
    }

    public static LogStore findHandleById(String str) {
        for (LogStore logStore : (Collection<LogStore>) LOCK.values()) {
            if (logStore.handle.mmapID().equals(str)) {
                return logStore;
            }
        }
        return null;
    }

    public static ArrayList listHandles(int i) {
        synchronized (LOCK) {
            if (FAILED_CACHE.values.size() != 0) {
                ArrayList arrayList = new ArrayList();
                FAILED_CACHE.forEach(new FirebaseLambda(i, arrayList));
                if (arrayList.isEmpty()) {
                    arrayList = null;
                }
                return arrayList;
            }
        }
        return null;
    }

    public static LogStore openKV(int i, String str, String str2) {
        LogStore logStore;
        ArrayMap appCacheListener = LOCK;
        synchronized (appCacheListener) {
            String resolvePath = resolvePath(str, str2);
            LogStore logStore2 = (LogStore) appCacheListener.get(resolvePath);
            if (logStore2 == null) {
                if ((FAILED_CACHE.values.getOrDefault(resolvePath, 0) & 1) == 1) {
                    return null;
                }
                Throwable th2 = null;
                try {
                    MmkvManager mmkvManager = ManagerHolder.INSTANCE;
                    if (mmkvManager.loaded) {
                        mmkvManager.mmapId = str;
                        mmkvManager.rootPath = str2;
                        try {
                            // the served MMKV opens (id, mode, no crypt key, root dir) as mmkvWithID
                            MMKV mmkv = MMKV.mmkvWithID(str, i, null, str2);
                            if (str2 == null) {
                                BaseApplication baseApplication = BaseApplication.instance;
                                str2 = getRootDir(ContextUtils.getContext());
                            }
                            logStore = new LogStore(mmkv, str, str2);
                        } catch (Exception unused) {
                            logStore = null;
                        }
                    } else {
                        logStore = null;
                    }
                    int i2 = logStore == null ? 1 : 0;
                    ValueCache valueCache = FAILED_CACHE;
                    valueCache.update(valueCache.values.getOrDefault(resolvePath, 0) | i2, resolvePath);
                    if (logStore != null) {
                        LOCK.put(resolvePath, logStore);
                        return logStore;
                    }
                } catch (Throwable th3) {
                    th2 = th3;
                }
                StringBuilder sb = new StringBuilder("Failed to create mmkv for ");
                sb.append(str);
                sb.append(", load .so ");
                sb.append(ManagerHolder.INSTANCE.loaded ? "" : "fail");
                sb.append(", app created=");
                sb.append(BaseApplication.hasInstance());
                String sb2 = sb.toString();
                if (th2 == null) {
                    th2 = new Exception(sb2);
                }
                ContextUtils.report(null, th2);
                return null;
            }
            return logStore2;
        }
    }
}
