package com.lorsaza.gphone.app2sd.main;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import androidx.collection.ArrayMap;
import unnamed.FeatureFlags;
import unnamed.GeneratedBase;
import androidx.collection.ArraySet;
import unnamed.JsonPreferencesEditor;
import unnamed.JsonPreferences;
import unnamed.JsonPreferences;
import android.os.Build;
import unnamed.ArchivalSupport;
import unnamed.AdCallbackWrapper;
import unnamed.MultiProcessPreferences;
import unnamed.ProcessUtils;
import unnamed.MultiProcessPreferences;
import unnamed.PrefsHost;
import unnamed.ProcessPrefsReader;

public final class MultiProcessPreferencesManager extends ContentProvider {
    /**
     * Set by initAuthority from the provider's manifest authority. It stays null in a process
     * where no instance of this provider has attached, and nothing that builds or matches URIs
     * works until it is set.
     */
    public static String authority;
    public static Uri baseUri;
    /**
     * Built lazily by ensureInitialized. It matches only four-segment paths, with code 1 << 16.
     */
    public static UriMatcher uriMatcher;
    /**
     * Lazily created caches keyed by preference file name and by authority name. They are filled
     * by getOrCreateProvider and createRemoteProvider, so each name gets one object per process.
     */
    public static ArrayMap providerCache, remoteProviderCache;
    public static ArrayMap prefsHostCache;
    public static ProcessPrefsReader processPrefs;
    /**
     * Three states: null until isSupported first runs, then the cached answer for the rest of the
     * process.
     */
    public static Boolean supported;
    /**
     * Defaults to true and changes only when the first recorded authority comes from a provider
     * whose process name differs from the package name.
     */
    public static boolean mainProcess = true;

    /**
     * Only the first attach that carries a usable authority fills the static state; later
     * instances in the same process reuse it.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // bypass if context or info is null
        if (null != context && null != info) {
            if (null == authority) {
                // The provider counts as main-process when its declared process name is exactly
                // the package name.
                boolean mainProcess = info.processName.equals(context.getPackageName());
                initAuthority(info.authority, mainProcess);
            }

            super.attachInfo(context, info);
        }
    }

    /**
     * Builds a single-item MIME type from the authority, e.g.
     * "vnd.android.cursor.item/vnd.<authority>.item". StringBuilder writes "null" in its place if
     * no authority is set yet.
     */
    @Override
    public String getType(Uri uri) {
        StringBuilder tb = new StringBuilder();
        tb.append("vnd.android.cursor.item/vnd.");
        String auth;
        synchronized(MultiProcessPreferencesManager.class) {
            auth = authority;
            if (null == auth) {
                auth = null;
            }
        }
        tb.append(auth);
        tb.append(".item");
        return tb.toString();
    }

    /**
     * Nothing is opened here; resolveTarget opens the store named by each request's URI.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Empties the store selected by the URI and returns 1, or returns 0 when the URI doesn't match
     * or names no store. The selection arguments are ignored.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Object provider;
        int result = 0;
        ensureInitialized();
        if (matchUri(uri) == 1 << 16
         && null != (provider = resolveTarget(uri))) {
            if (provider instanceof SharedPreferences) {
                SharedPreferences sharedPreferences = (SharedPreferences)provider;
                // noinspection ApplySharedPref
                SharedPreferences.Editor ed = sharedPreferences.edit();
                // Clearing through an editor followed by apply removes every key, and the write
                // reaches disk asynchronously.
                ed.clear();
                ed.apply();
                ++result;
            } else if (provider instanceof JsonPreferences) {
                JsonPreferences sharedPreferences = (JsonPreferences)provider;
                JsonPreferencesEditor ed = new JsonPreferencesEditor(sharedPreferences);
                // noinspection ApplySharedPref
                synchronized(ed.lock) {
                    ed.dirty = true;
                }
                ed.commit();
                ++result;
            }
        }
        return result;
    }

    /**
     * Applies every entry of values to the selected store and always returns null. A null value
     * removes the key, and byte arrays are decoded as JSON-encoded string sets. The
     * SharedPreferences branch accepts Float while the JSON branch accepts Double instead.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Object provider;
        ensureInitialized();
        if (matchUri(uri) == 1 << 16
         && null != (provider = resolveTarget(uri))) {
            if (provider instanceof SharedPreferences) {
                SharedPreferences sharedPreferences = (SharedPreferences)provider;
                // noinspection ApplySharedPref
                SharedPreferences.Editor ed = sharedPreferences.edit();
                if (null != values) {
                    for (Map.Entry<String, Object> s : values.valueSet()) {
                        final String k = s.getKey();
                        final Object v = s.getValue();
                        if (null == v) {
                            ed.remove(k);
                        } else if (v instanceof String) {
                            ed.putString(k, (String)v);
                        } else if (v instanceof byte[]) {
                            ArraySet arr = decodeStringSet((byte[])v);
                            ed.putStringSet(k, arr);
                        } else if (v instanceof Boolean) {
                            ed.putBoolean(k, (Boolean)v);
                        } else if (v instanceof Long) {
                            ed.putLong(k, (Long)v);
                        } else if (v instanceof Integer) {
                            ed.putInt(k, (Integer)v);
                        } else if (v instanceof Float) {
                            ed.putFloat(k, (Float)v);
                        } else {
                            // An unsupported value type ends the call here, before apply, so none
                            // of this batch's SharedPreferences edits are written.
                            return null;
                        }
                    } // for
                }
                ed.apply();
            } else if (provider instanceof JsonPreferences) {
                JsonPreferences sharedPreferences = (JsonPreferences)provider;
                JsonPreferencesEditor ed = new JsonPreferencesEditor(sharedPreferences);
                if (null != values) {
                    for (Map.Entry<String, Object> s : values.valueSet()) {
                        final String k = s.getKey();
                        final Object v = s.getValue();
                        if (null == v) {
                            synchronized(ed.lock) {
                                ((ArrayMap)ed.cache).put(k, null);
                            }
                        } else if (v instanceof String) {
                            ed.put((String)v, k);
                        } else if (v instanceof Boolean) {
                            ed.putValue(v, k);
                        } else if (v instanceof Long) {
                            ed.putValue(v, k);
                        } else if (v instanceof Integer) {
                            ed.putValue(v, k);
                        } else if (v instanceof Double) {
                            ed.putValue(v, k);
                        } else if (v instanceof byte[]) {
                            ArraySet arr = decodeStringSet((byte[])v);
                            // The decoded string set is stored in the JSON store as a JSON array.
                            ed.put(new JSONArray(arr), k);
                        } else {
                            // Any other type, including Float, ends the call before commit.
                            return null;
                        }
                    } // for
                }
                ed.commit();
            }
        }
        return null;
    }

    // sends string and byte[] values in batches of about 100000 bytes
    public static void bulkInsert(
        Uri uri, ContentValues values, AdCallbackWrapper adc)
    throws RemoteException {
        final ContentProviderClient client = (ContentProviderClient)adc.client;
        // Up to 50 entries go in one insert. Larger sets are split so that each batch holds String
        // and byte[] entries until their summed size, in chars or bytes, reaches 100000. For
        // example, three 40000-char strings flush after the third, at 120000.
        final int CBLIMIT = 100000, SIZELIMIT = 50;
        int sz = values.size();
        if (sz <= SIZELIMIT) {
            client.insert(uri, values);
            return;
        }
        ContentValues cby = new ContentValues(SIZELIMIT * 2);
        // Only String and byte[] entries move into batches; any other entry stays in values for
        // the final insert.
        Iterator<Map.Entry<String, Object>> iter = values.valueSet().iterator();
        int tbytes = 0;
        while (iter.hasNext()) {
            Map.Entry<String, Object> s = iter.next();
            if (null == s) {
                continue;
            }
            final Object v = s.getValue();
            final boolean b = v instanceof String, b2 = v instanceof byte[];
            if (!b && !b2) {
                continue;
            }
            final String k = s.getKey();
            int cb;
            if (b) {
                String td = (String)v;
                cb = td.length();
                cby.put(k, td);
            } else {
                byte[] td = (byte[])v;
                cb = td.length;
                cby.put(k, td);
            }
            if (CBLIMIT <= cb) {
            }
            tbytes += cb;
            // Removing through the iterator keeps values holding only entries that have not been
            // sent yet, which insertBatch relies on when it puts a failed batch back.
            iter.remove();
            if (CBLIMIT <= tbytes) {
                insertBatch(client, uri, cby, values);
                cby.clear();
                tbytes = 0;
            }
        }
        // flush the last batch
        if (0 < cby.size()) {
            insertBatch(client, uri, cby, values);
            cby.clear();
        }
        // insert the entries that were not batched
        if (0 < values.size()) {
            client.insert(uri, values);
        }
    }

    // sends one batch; if it fails, its entries go back into values so they stay pending
    private static void insertBatch(
        ContentProviderClient client, Uri uri, ContentValues cby, ContentValues values)
    throws RemoteException {
        try {
            client.insert(uri, cby);
        } catch(RemoteException ex) {
            // Putting the failed batch back before rethrowing leaves values holding everything
            // unsent, including entries the iterator had not reached yet.
            values.putAll(cby);
            throw ex;
        }
    }

    /**
     * Any failure, including a missing provider, is swallowed here, so values may be left partly
     * sent without the caller knowing.
     */
    public static void insertValues(
        Context context, Uri uri, ContentValues values) {
        ContentProviderClient client = null;
        try {
            client = context.getContentResolver()
                .acquireUnstableContentProviderClient(uri);
            if (null != client) {
                bulkInsert(uri, values, new AdCallbackWrapper(client));
            }
        } catch(Throwable th) {
        }
        // Reached on every path because the catch absorbs all throwables, so the client is always
        // released.
        releaseClient(client);
    }

    /**
     * Sends values to uri through the resolver's provider, batched as bulkInsert does. Unlike
     * insertValues, a failure reaches the caller, which then keeps its values pending.
     */
    public static void putValues(ContentResolver resolver, Uri uri, ContentValues values)
    throws RemoteException {
        ContentProviderClient client = resolver.acquireUnstableContentProviderClient(uri);
        // A missing provider becomes a RemoteException, so callers handle it like a failed send.
        if (null == client) {
            throw new RemoteException("no provider for " + uri);
        }
        try {
            bulkInsert(uri, values, new AdCallbackWrapper(client));
        } finally {
            // Releasing in finally frees the client even when bulkInsert rethrows.
            releaseClient(client);
        }
    }

    /**
     * Returns a cursor with one column named after the key and at most one row, or null for a URI
     * that doesn't match. Kind "c" gives 1 or 0 for presence, and "k" gives all keys as an encoded
     * set, ignoring the key segment. Every other kind returns a row only if the key exists, so a
     * missing key yields an empty cursor. Booleans travel as 1 or 0.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Object provider;
        ensureInitialized();
        if (matchUri(uri) == 1 << 16) {
            List<String> pathSegments = uri.getPathSegments();
            // Segments are read as type/name/key/kind; the key is segment 2 and the one-letter
            // kind is segment 3.
            if (null != pathSegments && 4 <= pathSegments.size()) { // type/name/key/kind
                final String key = uri.getPathSegments().get(2);
                final String sp = uri.getPathSegments().get(3);
                MatrixCursor mc = new MatrixCursor(new String[]{key});
                if (null != (provider = resolveTarget(uri))) {
                    if (provider instanceof SharedPreferences) {
                        SharedPreferences sharedPreferences = (SharedPreferences)provider;
                        if ("c".equals(sp)) {
                            boolean exists = sharedPreferences.contains(key);
                            mc.newRow().add(exists ? 1 : 0);
                        } else if ("k".equals(sp)) {
                            Set<String> set = sharedPreferences.getAll().keySet();
                            byte[] arr = encodeStringSet(set);
                            mc.newRow().add(arr);
                        } else if (sharedPreferences.contains(key)) {
                            Object obj = null;
                            if ("s".equals(sp)) {
                                String defValue = null;
                                String obv = sharedPreferences.getString(key, defValue);
                                obj = obv;
                            } else if ("e".equals(sp)) {
                                ArraySet defValue = null;
                                Set<String> s = (Set<String>)sharedPreferences.getStringSet(key, defValue);
                                byte[] arr = encodeStringSet(s);
                                obj = arr;
                            } else if ("b".equals(sp)) {
                                boolean defValue = false;
                                boolean b = sharedPreferences.getBoolean(key, defValue);
                                obj = b ? 1 : 0;
                            } else if ("l".equals(sp)) {
                                long defValue = 0;
                                long l = sharedPreferences.getLong(key, defValue);
                                obj = l;
                            } else if ("i".equals(sp)) {
                                int defValue = 0;
                                int i = sharedPreferences.getInt(key, defValue);
                                obj = i;
                            } else if ("f".equals(sp)) {
                                float defValue = 0.0f;
                                float f = sharedPreferences.getFloat(key, defValue);
                                obj = f;
                            } else {
                                // An unknown kind code returns the empty cursor rather than null.
                                return mc;
                            }
                            mc.newRow().add(obj);
                        }
                    } else if (provider instanceof JsonPreferences) {
                        JsonPreferences sharedPreferences = (JsonPreferences)provider;
                        if ("c".equals(sp)) {
                            boolean exists = sharedPreferences.hasKey(key);
                            mc.newRow().add(exists ? 1 : 0);
                        } else if ("k".equals(sp)) {
                            Set<String> set = sharedPreferences.keys();
                            byte[] arr = encodeStringSet(set);
                            mc.newRow().add(arr);
                        } else if (sharedPreferences.hasKey(key)) {
                            Object obj = null;
                            if ("s".equals(sp)) {
                                String defValue = null;
                                String obv = sharedPreferences.getString(key, defValue);
                                obj = obv;
                            } else if ("e".equals(sp)) {
                                ArraySet defValue = new ArraySet(0);
                                Set<String> s = (Set<String>)sharedPreferences.getStringSet(key, defValue);
                                byte[] arr = encodeStringSet(s);
                                obj = arr;
                            } else if ("b".equals(sp)) {
                                boolean defValue = false;
                                boolean b = sharedPreferences.getBoolean(key, defValue);
                                obj = b ? 1 : 0;
                            } else if ("l".equals(sp)) {
                                long defValue = 0;
                                long l = sharedPreferences.getLong(defValue, key);
                                obj = l;
                            } else if ("i".equals(sp)) {
                                int defValue = 0;
                                int i = sharedPreferences.getInt(defValue, key);
                                obj = i;
                            } else if ("d".equals(sp)) {
                                // The store is loaded first, and its data is then read directly
                                // while holding the store's lock.
                                sharedPreferences.ensureLoaded();
                                synchronized(sharedPreferences.lock) {
                                    obj = sharedPreferences.data.optDouble(key, 0.0);
                                }
                            } else {
                                return mc;
                            }
                            mc.newRow().add(obj);
                        }
                    }
                }
                return mc;
            } // path
        }
        return null;
    }

    /**
     * Always reports 0 rows changed; writes arrive through insert instead.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    /**
     * Returns without building anything while no authority is known, which leaves uriMatcher and
     * baseUri null. matchUri and buildUri therefore depend on attachInfo having run in this
     * process first.
     */
    public static void ensureInitialized() {
        synchronized(MultiProcessPreferencesManager.class) {
            if (null == baseUri) {
                final String auth;
                synchronized(MultiProcessPreferencesManager.class) {
                    auth = null == authority ? null : authority;
                }
                if (null == auth) {
                    return;
                }
                uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
                // The wildcards accept any text but only exactly four segments. Every match gets
                // the code 1 << 16 that delete, insert and query test for.
                uriMatcher.addURI(auth, "*/*/*/*", 1 << 16);
                baseUri = Uri.parse("content://".concat(auth));
            }
        }
    }

    /**
     * The first non-empty authority wins, and mainProcess is recorded only together with it. Later
     * calls with the same or a different authority change nothing.
     */
    public static void initAuthority(String authority, boolean mainProcess) {
        synchronized(MultiProcessPreferencesManager.class) {
            if (!TextUtils.isEmpty(authority)
             && (null == MultiProcessPreferencesManager.authority
              || authority.equals(MultiProcessPreferencesManager.authority))) {
                if (null == MultiProcessPreferencesManager.authority) {
                    MultiProcessPreferencesManager.authority = authority;
                    MultiProcessPreferencesManager.mainProcess = mainProcess;
                }
            }
        } // sync
    }

    /**
     * Asks ProcessUtils once per process and caches the Boolean in supported; later calls return
     * the cached value without asking again.
     */
    public static Boolean isSupported(Context context) {
        Boolean enabled;
        synchronized(MultiProcessPreferencesManager.class) {
            enabled = supported;
            if (null == enabled) {
                Boolean v = ProcessUtils.isPackageNamedProcess(context);
                enabled = supported = v;
            }
        } // sync
        return enabled;
    }

    public static Uri buildUri(String type, String packageName, String spFileName, String key) {
        synchronized(MultiProcessPreferencesManager.class) {
            ensureInitialized();
            Uri.Builder ub = baseUri.buildUpon();
            ub.appendPath(type);
            ub.appendPath(packageName);
            ub.appendPath(spFileName);
            ub.appendPath(key);
            return ub.build();
        } // sync
    }

    /**
     * Returns one MultiProcessPreferences per file name per process, or null for a null or empty
     * name. The call that creates the cache map always builds a new provider.
     */
    public static MultiProcessPreferences getOrCreateProvider(Context context, String spFileName) {
        MultiProcessPreferences provider;
        synchronized(MultiProcessPreferencesManager.class) {
            if (!TextUtils.isEmpty(spFileName)) {
                if (null == providerCache) {
                    providerCache = new ArrayMap(null);
                } else if (null != (provider = 
                 (MultiProcessPreferences)providerCache.get(spFileName))) {
                    return provider;
                }
                provider = new MultiProcessPreferences(
                 context.getApplicationContext(),
                 spFileName, new FeatureFlags((byte) 7));
                providerCache.put(spFileName, provider);
                return provider;
            }
        }
        return null;
    }

    /**
     * Takes the class lock, which getOrCreateProvider re-enters.
     */
    public static MultiProcessPreferences acquireProvider(
        Context context, String spFileName) {
        synchronized(MultiProcessPreferencesManager.class) {
            return getOrCreateProvider(context, spFileName);
        }
    }

    /**
     * Works like getOrCreateProvider but keyed by authority name in its own cache, so the same
     * string used as a file name and as an authority gives two separate objects.
     */
    public static MultiProcessPreferences createRemoteProvider(Context context, String authName) {
        MultiProcessPreferences provider;
        synchronized(MultiProcessPreferencesManager.class) {
            if (!TextUtils.isEmpty(authName)) {
                if (null == remoteProviderCache) {
                    remoteProviderCache = new ArrayMap(null);
                } else if (null != (provider = 
                 (MultiProcessPreferences)remoteProviderCache.get(authName))) {
                    return provider;
                }
                provider = new MultiProcessPreferences(
                 context.getApplicationContext(),
                 authName, new FeatureFlags((byte) 7));
                remoteProviderCache.put(authName, provider);
                return provider;
            }
        }
        return null;
    }

    /**
     * A static synchronized method locks the class object, the same lock createRemoteProvider
     * takes.
     */
    public static synchronized MultiProcessPreferences acquireRemoteProvider(Context context, String authName) {
        return createRemoteProvider(context, authName);
    }

    /**
     * Null is ignored. Build.VERSION.SDK_INT >= 24 chooses between close() and release().
     */
    public static void releaseClient(
        ContentProviderClient client) {
        if (null != client) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                client.close();
            } else {
                client.release();
            }
        }
    }

    /**
     * Returns the first column of the first row, or defValue when there is no provider, no cursor,
     * no row or any throwable. The cursor is closed in finally and the client released afterwards.
     */
    public static String queryString(Context context, Uri uri, String defValue) {
        String result = defValue;
        ContentProviderClient client = null;
        Cursor c = null;
        try {
            client = context.getContentResolver()
                .acquireUnstableContentProviderClient(uri);
            if (null != client && null != (c = client.query(uri, null, null, null, null))) {
                if (c.moveToFirst()) {
                    String v = c.getString(0);
                    result = v;
                }
            }
        } catch(Throwable th) {
        } finally {
            if (null != c) {
                c.close();
            }
        }
        releaseClient(client);
        return result;
    }

    /**
     * Reads the first column as an int, so this is how the 1/0 answers for kinds "c" and "b" are
     * read. Failures fall back to defValue just as in queryString.
     */
    public static int queryInt(Context context, Uri uri, int defValue) {
        int result = defValue;
        ContentProviderClient client = null;
        Cursor c = null;
        try {
            client = context.getContentResolver()
                .acquireUnstableContentProviderClient(uri);
            if (null != client && null != (c = client.query(uri, null, null, null, null))) {
                if (c.moveToFirst()) {
                    int v = c.getInt(0);
                    result = v;
                }
            }
        } catch(Throwable th) {
        } finally {
            if (null != c) {
                c.close();
            }
        }
        releaseClient(client);
        return result;
    }

    /**
     * Returns null for a null set. Otherwise it writes the JSON array text as UTF-8 bytes, e.g.
     * {"a","b"} becomes ["a","b"] in set iteration order.
     */
    public static byte[] encodeStringSet(Set<String> v) {
        if (null == v) {
            return null;
        }
        JSONArray arr = new JSONArray();
        for (String e : v) {
            arr.put(e);
        }
        String s = arr.toString();
        try {
            return s.getBytes("UTF-8");
        } catch(Exception ex) {
            return null;
        }
    }

    /**
     * The inverse of encodeStringSet: null gives null, and bytes that don't parse give the
     * elements read so far, possibly an empty set, rather than an error.
     */
    public static ArraySet decodeStringSet(byte[] arr) {
        if (null == arr) {
            return null;
        }
        ArraySet result = new ArraySet(0);
        try {
            String s = new String(arr, "UTF-8");
            JSONArray a = new JSONArray(s);
            final int al = a.length();
            for (int i = 0; i < al; ++i) {
                result.add(a.optString(i));
            }
        } catch(Exception ex) {
        }
        return result;
    }

    /**
     * Depends on ensureInitialized having built uriMatcher.
     */
    public static int matchUri(Uri uri) {
        synchronized(MultiProcessPreferencesManager.class) {
            return uriMatcher.match(uri);
        } // sync
    }

    /**
     * Returns null for a null URI, a path that isn't exactly four segments or an empty store name.
     * A "j" type opens the JsonPreferences store named by segment 1, and any other type opens that
     * private SharedPreferences file in this provider's context.
     */
    public Object resolveTarget(Uri uri) {
        if (null == uri) {
            return null;
        }
        List<String> pathSegments = uri.getPathSegments();
        if (null == pathSegments || 4 != pathSegments.size()) {
            return null;
        }
        final String prefPkg = pathSegments.get(1);
        if (TextUtils.isEmpty(prefPkg)) {
            return null;
        }
        final String first = pathSegments.get(0);
        if ("j".equals(first)) { // JSON file
            return JsonPreferences.getInstance(getContext(), prefPkg);
        }
        return getContext()
            .getSharedPreferences(prefPkg, Context.MODE_PRIVATE);
    }

    /**
     * The JSON store named name as its callers in any process see it: one host per name per
     * process, reading and writing through this provider (its "j" stores), so every process sees
     * the same values.
     */
    public static PrefsHost getPrefsHost(Context context, String name) {
        synchronized(MultiProcessPreferencesManager.class) {
            if (null == prefsHostCache) {
                prefsHostCache = new ArrayMap(null);
            }
            PrefsHost host = (PrefsHost) prefsHostCache.get(name);
            if (null == host) {
                host = new PrefsHost(context.getApplicationContext(), name, null);
                prefsHostCache.put(name, host);
            }
            return host;
        }
    }

    /** The process's reader of the shared preferences (read locally in the owning process, else through the provider). */
    public static ProcessPrefsReader getProcessPrefs(Context context) {
        synchronized(MultiProcessPreferencesManager.class) {
            if (null == processPrefs) {
                processPrefs = new ProcessPrefsReader(context.getApplicationContext(), new FeatureFlags((byte) 7));
            }
            return processPrefs;
        }
    }
}
