/*
 * Groups an abstract typeface-building contract with unrelated static helpers. Subclasses supply
 * the font factories and the entry compare, copy and error hooks, while the base loads a font
 * resource through a temporary file and picks the closest weight and italic candidate. The static
 * helpers cover system-feature checks cached in static Boolean fields, owner-only database file
 * permissions, SQLite table creation and column upgrades, and lenient string formatting. They also
 * cover widget collection adapters and a reflective probe for PackageManager's cache-deletion
 * method, whose result is cached on RootBatchHandleAppsWorker.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
// nothing calls createDefaultPipeline; the ads SDK's pipeline classes are held nowhere
// import ads_mobile_sdk.gk2;
// import ads_mobile_sdk.lh2;
// import ads_mobile_sdk.n83;
// import ads_mobile_sdk.yb1;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.glance.appwidget.GlanceRemoteViewsService;

import com.lorsaza.gphone.app2sd.root.RootBatchHandleAppsWorker;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Subclasses must implement the abstract typeface factories and entry hooks; the static helpers
 * need no instance.
 */
public abstract class FontUtils implements SharedHooks {
    public static Boolean cachedHasCnFeature;
    public static Boolean cachedIsWatch;
    public static Boolean cachedFlag;
    public static Boolean cachedState;

    public FontUtils() {
        new ConcurrentHashMap<>();
    }

    public FontUtils(int i) {}

    /**
     * Both feature lookups are cached lazily in static fields, so PackageManager is asked once per
     * process. The returned value depends only on the "cn.google" feature and the SDK: it is true
     * when the feature is present and the SDK is below 26 or at least 30 (R), so API 26 to 29 give
     * false.
     */
    public static boolean isWatchDevice(Context context) {
        var pm = context.getPackageManager();
        if (null == cachedIsWatch) {
            cachedIsWatch = pm.hasSystemFeature(PackageManager.FEATURE_WATCH);
        }
        cachedIsWatch.booleanValue();
        if (null == cachedHasCnFeature) {
            cachedHasCnFeature = context.getPackageManager().hasSystemFeature("cn.google");
        }
        return cachedHasCnFeature &&
                (!com.google.android.gms.common.util.PlatformVersion.isAtLeastO() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
    }

    /**
     * Clears read and write for everyone, then grants both back to the owner only, so the file
     * ends owner-only when all four calls succeed. Each failed step is logged as a warning and the
     * remaining steps still run. A null monitor goes to Errors.fail instead.
     */
    public static void setDatabasePermissions(DatabaseMonitor mon, SQLiteDatabase db) {
        if (null != mon) {
            var log = mon.logger;
            var dbFile = new File(db.getPath());
            if (!dbFile.setReadable(false, false)) {
                log.warn("Failed to turn off database read permission");
            }
            if (!dbFile.setWritable(false, false)) {
                log.warn("Failed to turn off database write permission");
            }
            if (!dbFile.setReadable(true, true)) {
                log.warn("Failed to turn on database read permission for owner");
            }
            if (!dbFile.setWritable(true, true)) {
                log.warn("Failed to turn on database write permission for owner");
            }
        } else {
            Errors.fail("Monitor must not be null");
        }
    }

    /**
     * Reads R.attr.secondaryTextColor from the theme and falls back to opaque mid-grey 0xFF808080.
     */
    public static int getSecondaryTextColor(Context context) {
        return ThemeAttrUtils.getThemeInt(context, R.attr.secondaryTextColor, 0xFF808080);
    }

    /** The theme's primary color (colorPrimary); grey when the theme has none, as above. */
    public static int getPrimaryColor(Context context) {
        return ThemeAttrUtils.getThemeInt(context, R.attr.colorPrimary, 0xFF808080);
    }

    /**
     * Returns quietly for n >= 1; for zero or negative n it passes Errors.fail a message that
     * includes n.
     */
    public static final void checkParallelism(int n) {
        if (n >= 1) return;
        var s = HashUtils.concatWithInt(n, "Expected positive parallelism level, but got ");
        Errors.fail(s);
    }

    /**
     * Subclass hook that builds a Typeface from the candidate list and the style bits.
     */
    public abstract Typeface createFromFontInfo(Context context, FontCandidate[] fontCandidateArr, int style);

    /**
     * The base version always throws IllegalStateException; only an overriding subclass can serve
     * this call.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List list, int i) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies resource resId into a temp file and loads the Typeface from there; once the file
     * exists, the finally block deletes it on every path. Returns null when no temp file is
     * available, the copy fails or loading throws a RuntimeException.
     */
    public Typeface createFromResourceFile(Context context, Resources resources, int resId, String str, int i) {
        File file = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context);
        if (file == null) return null;

        try {
            if (androidx.core.graphics.TypefaceCompatUtil.copyToFile(file, resources, resId)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Style bit 0x1 asks for weight 700, otherwise 400; bit 0x2 asks for italic. The score is
     * twice the weight distance plus 1 for an italic mismatch, so any weight gap outweighs slant.
     * For bold italic, (700, upright) scores 1 and beats (600, italic) at 200. Ties keep the
     * earlier candidate, and an empty array returns null.
     */
    public static FontCandidate pickClosest(FontCandidate[] arr, int style) {
        int target = (style & 1) != 0 ? 700 : 400;
        boolean italic = (style & 2) != 0;
        FontCandidate best = null;
        int bestScore = Integer.MAX_VALUE;

        for (FontCandidate c : arr) {
            int score = 2 * Math.abs(c.weight - target) + (c.italic == italic ? 0 : 1);
            if (best == null || score < bestScore) {
                best = c;
                bestScore = score;
            }
        }
        return best;
    }

	// nothing calls it; the ads SDK's pipeline classes (n83, lh2, yb1, gk2, c7) are held nowhere
	// public static n83 createDefaultPipeline() {
		// return new n83(
			// new lh2(),
			// new yb1(),
			// new gk2(),
			// new ads_mobile_sdk.c7()
		// );
	// }

    public static void runBatchInBackground(RootFuncWnd cb, int flags, int fromActivity,
			ArrayList initialAdded, ArrayList pkgInfo) {
        // Wraps the callback, flags, both lists and fromActivity in a ScheduleAppsWorker, whose
        // argument order differs from this method's. It then hands the worker to
        // AdSizeFactory.launch with the shared executor and dispatcher.
        var executor = CoroutineDispatcher2.executor;
        var context = Dispatchers2.dispatcher;
        var continuation = new ScheduleAppsWorker(cb, flags, initialAdded, fromActivity, pkgInfo, null);
        
        AdSizeFactory.launch(
            executor,
            context,
            0,
            continuation,
            2
        );
    }

    /**
     * Fills arguments into base in order, converting each one with safeToString so a failing
     * toString cannot abort formatting.
     */
    public static String formatTemplate(String base, Object... args) {
        int numArgs = args.length;
        // Sizes the buffer at the base length plus 16 characters per argument.
        StringBuilder buf = new StringBuilder(base.length() + (numArgs * 16));
        int pos = 0;
        int i = 0;

        // Each pass uses one argument and resumes the search two characters past the match, the
        // placeholder's width; the loop stops at the first miss.
        for (; pos < args.length; pos++) {
            int placeholderIndex = base.indexOf("", i);
            if (placeholderIndex == -1) {
                break;
            }
            
            // append text before placeholder
            buf.append(base, i, placeholderIndex);
            // append argument
            buf.append(safeToString(args[pos]));
            i = placeholderIndex + 2;
        }

        buf.append(base, i, base.length());
        // Leftover arguments go after the text as a bracketed list: two unused arguments 3 and 4
        // add " [3, 4]".
        if (pos < numArgs) {
            String separator = " [";
            while (pos < args.length) {
                buf.append(separator);
                buf.append(safeToString(args[pos]));
                separator = ", ";
                pos++;
            }
            buf.append(']');
        }
        return buf.toString();
    }

    /**
     * Shared zero-length arrays; since they hold nothing, one instance can be handed to any number
     * of callers.
     */
    public static final long[] EMPTY_IDS = new long[0];
    public static final long[] EMPTY_SIZES = new long[0];
    
    public static final ObjectPool sSmallPool = new ObjectPool(2);
    public static final CacheRef sLargePool = new CacheRef(20);

    /**
     * Compares instead of subtracting, so extreme values cannot overflow.
     * compareLongs(Long.MIN_VALUE, 1) gives -1, while the difference would wrap to a positive
     * number.
     */
    public static int compareLongs(long a, long b) {
        if (a < b) {
            return -1;
        }
        return (a == b) ? 0 : 1;
    }

    /**
     * Alternates characters, starting with s1. s1 must be as long as s2 or one longer: ("ace",
     * "bd") gives "abcde". Any other length pair goes to Errors.fail and returns null.
     */
    public static String interleave(String s1, String s2) {
	    int lengthDiff = s1.length() - s2.length();
	    if (lengthDiff < 0 || lengthDiff > 1) {
	        Errors.fail("Invalid input received");
	        return null;
	    }

	    StringBuilder sb = new StringBuilder(s1.length() + s2.length());
	    for (int i = 0; i < s1.length(); i++) {
	        sb.append(s1.charAt(i));
	        if (s2.length() > i) {
	            sb.append(s2.charAt(i));
	        }
	    }
	    return sb.toString();
	}
    
    /**
     * A failing toString never escapes. null gives "null". A thrown exception is logged as a
     * WARNING under the Guava Strings logger name and replaced by text such as <MyType@1f threw
     * java.lang.RuntimeException>.
     */
    public static String safeToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        
        try {
            return obj.toString();
        } catch (Exception e) {
            String clsName = obj.getClass().getName();
            String idHex = Integer.toHexString(System.identityHashCode(obj));
            String fullName = HashUtils.appendAll(
                new StringBuilder(clsName.length() + 1 + String.valueOf(idHex).length()),
                clsName, "@", idHex
            );

            Logger.getLogger("com.google.common.base.Strings")
                  .logp(Level.WARNING, 
                        "com.google.common.base.Strings", 
                        "lenientToString", 
                        "Exception during lenientFormat for ".concat(fullName), 
                        e);

            String errClsName = e.getClass().getName();
            final StringBuilder sb = new StringBuilder(fullName.length() + 8 + errClsName.length() + 1);
            HashUtils.appendAll(sb, 
                                  "<", 
                                  fullName, 
                                  " threw ", 
                                  errClsName);
            return sb.append(">").toString();
        }
    }

    // nothing calls it; FontQuery and FontPair are held nowhere
    // public static final FontPair toSnapshot(FontQuery request) {
        // return new FontPair(request.authority, request.query);
    // }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Creates tableName from createTableSql when SQLITE_MASTER has no row for it, then reads the
     * actual column names with a LIMIT 0 query. Every name in the comma-separated requiredCols
     * must exist, or an SQLiteException is thrown. upgradeCols holds (column, SQL) pairs, and each
     * missing column runs its SQL. Columns left unmatched are only logged.
     */
    public static void ensureTableSchema(DatabaseMonitor dbMonitor, SQLiteDatabase db, 
                                          String tableName, String createTableSql, 
                                          String requiredCols, String[] upgradeCols) {
        if (dbMonitor == null) {
            Errors.fail("Monitor must not be null");
            return;
        }
        
        Cursor cursor = null;
        try {
            boolean tableExists = false;
            try {
                // A failed lookup is logged and counted as a missing table, so creation is
                // attempted next.
                cursor = db.query("SQLITE_MASTER", new String[]{"name"}, 
                                   "name=?", new String[]{tableName}, 
                                   null, null, null);
                tableExists = cursor.moveToFirst();
            } catch (SQLiteException e) {
                dbMonitor.logger.error("Error querying for table", tableName, e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (!tableExists) {
                db.execSQL(createTableSql);
            }

            try {
                Set<String> actualCols = new HashSet<>();
                String query = "SELECT * FROM " + tableName + " LIMIT 0";
                cursor = db.rawQuery(query, null);
                try {
                    Collections.addAll(actualCols, cursor.getColumnNames());
                } finally {
                    cursor.close();
                }

                // Names are split on commas without trimming, so "a, b" requires a column named "
                // b".
                for (String col : requiredCols.split(",")) {
                    if (!actualCols.remove(col)) {
                        throw new SQLiteException("Table " + tableName + " is missing required column: " + col);
                    }
                }

                if (upgradeCols != null) {
                    // upgradeCols must have even length. For example, {"ts", "ALTER TABLE t ADD
                    // COLUMN ts INTEGER"} adds ts only when the table lacks it.
                    for (int i = 0; i < upgradeCols.length; i += 2) {
                        String column = upgradeCols[i];
                        if (!actualCols.remove(column)) {
                            db.execSQL(upgradeCols[i + 1]);
                        }
                    }
                }

                if (!actualCols.isEmpty()) {
                    dbMonitor.logger.error("Table has extra columns. table, columns", 
                                           tableName, TextUtils.join(", ", actualCols));
                }
            } catch (SQLiteException e) {
                dbMonitor.reporter.report(tableName, "Failed to verify columns on table that was just created");
                throw e;
            }
        } catch (Throwable t) {
            rethrow(t);
        }
    }

    // its only caller (DefaultStep) is out; BufferState is held nowhere
    // public static final void drainUntil(BufferState state, Consumer2 consumer, int targetOffset) {
        // while (true) {
            // int bufferOffset = state.capacity;
            // if (targetOffset > state.position && targetOffset < bufferOffset) break;
            // if (state.position == 0 && targetOffset == 0) break;

            // state.prepare();
            // if (state.needsFlush(state.position)) {
                // consumer.accept();
            // }
            // state.commit();
        // }
    // }

    public static final void setRemoteAdapterCompat(RemoteViews views, androidx.glance.appwidget.TranslationContext translationContext, int i, String str, androidx.glance.appwidget.RemoteCollectionItems collection) {
        boolean isApi32OrLater = Build.VERSION.SDK_INT > 31;
        if (isApi32OrLater) {
            // AdapterSetter (API 31+ collection adapter) is held nowhere; nothing calls this
            // AdapterSetter.setRemoteAdapter(views, i, collection);
            return;
        }
        
        Context context = translationContext.getContext();
        int appWidgetId = translationContext.getAppWidgetId();
        ComponentName componentName = translationContext.getGlanceComponents().getRemoteViewsService();
        // The intent targets the Glance RemoteViews service and carries the widget id, view id and
        // size string as extras.
        Intent intentTemplate = new Intent().setComponent(componentName).putExtra("appWidgetId", appWidgetId).putExtra("androidx.glance.widget.extra.view_id", i).putExtra("androidx.glance.widget.extra.size_info", str);
        // Storing the intent's own URI form (flag 1, Intent.URI_INTENT_SCHEME) as its data makes
        // intents that differ only in extras compare unequal under Intent.filterEquals.
        intentTemplate.setData(Uri.parse(intentTemplate.toUri(1)));
        
        // Fails fast with IllegalStateException when the manifest declares no service matching the
        // intent.
        if (context.getPackageManager().resolveService(intentTemplate, 0) == null) {
            throw new IllegalStateException((intentTemplate.getComponent() + " could not be resolved, check the app manifest.").toString());
        }

        views.setRemoteAdapter(i, intentTemplate);

        // GlanceRemoteViewsService's item map is an obfuscated member; MultiTypeHolder is held nowhere
        // MultiTypeHolder holder = GlanceRemoteViewsService.鷨;
        // synchronized (holder) {
            // String key = MultiTypeHolder.formatKey(appWidgetId, str, i);
            // ((LinkedHashMap) holder.items).put(key, collection);
        // }
        
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, i);
    }
    
    // nothing calls or overrides it; ComponentHolder stays out (its in-app update client and most of its kinds need classes held nowhere)
    // public abstract void onDispatch(ComponentHolder holder);
    
    public static boolean hasDeleteCacheMethod() {
	    // Looks up PackageManager.deleteApplicationCacheFiles(String, IPackageDataObserver) by
	    // reflection once. It caches both the Method and the yes/no answer in
	    // RootBatchHandleAppsWorker's static fields, and any Throwable during the lookup records
	    // false.
	    Boolean enabled = RootBatchHandleAppsWorker.available;

	    if (enabled == null) {
	        try {
	            Class<?>[] paramTypes = new Class[] {
	                String.class,
	                IPackageDataObserver.class
	            };
	            RootBatchHandleAppsWorker.method =
	                    PackageManager.class.getMethod("deleteApplicationCacheFiles", paramTypes);
	            enabled = Boolean.TRUE;
	            RootBatchHandleAppsWorker.available = enabled;
	        } catch (Throwable t) {
	            enabled = Boolean.FALSE;
	            RootBatchHandleAppsWorker.available = enabled;
	        }
	    }

	    return enabled;
	}
    
    public abstract Typeface createFromFontFamily(Context context, androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry family, Resources resources, int style);

    public abstract boolean isSameEntry(BuildFlags flags, EntryRef a, EntryRef b);

    public abstract void onUncaughtError(FontEntry entry, Thread thread);

    public abstract boolean compareEntries(BuildFlags flags, FontEntry a, FontEntry b);

    public abstract void copyTo(FontEntry src, FontEntry dst);

    public abstract boolean sameObject(BuildFlags buildFlags, Object a, Object b);
}
