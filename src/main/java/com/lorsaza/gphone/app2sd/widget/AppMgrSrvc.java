/*
 * Runs a background CacheThread that fills a preference cache of app storage sizes for a widget,
 * and reports its progress by broadcasts kept inside this app's package. start returns early when
 * a run is flagged, when the signature check fails, or, unless forced, when the cached data is
 * under 50 minutes old; otherwise it starts the service. onStart then broadcasts ST_START and
 * launches one worker through ServiceHelper. notifyDone broadcasts ST_DONE and logs the stored
 * totals. Per-package stats are kept as compact JSON under "ps_<id>" keys, reached through a
 * "pid_<package>" index, and readStats, clearStats and resetCache read or remove them.
 */
package com.lorsaza.gphone.app2sd.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageStats;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSettings;
import unnamed.CacheThread;
import unnamed.Logger;
import unnamed.EditorUtils;
import unnamed.PrefsProvider;
import com.lorsaza.gphone.base.util.SdkVersion;
import unnamed.ServiceBase;
import unnamed.ServiceHelper;
import unnamed.ServiceWorker;
import unnamed.SignatureChecker;
import unnamed.SizeFormatter;
import unnamed.StatsFields;

public class AppMgrSrvc extends ServiceBase {
	/**
	 * The KEY_STATUS extra of this broadcast holds ST_START or ST_DONE.
	 */
	public static final String ACTION_STATUS_UPDATED = "com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated";
	public static final String KEY_STATUS = "su";
	public static final int ST_START = 1;
	public static final int ST_DONE = 2;

	private final static String PREF_NAME = "app_mgr_srvc";
	private final static String KEY_UPDATE_TIME = "ut";
	/**
	 * readCache returns these totals at indexes 1 to 3, with the update time at index 0.
	 */
	private final static String KEY_CACHE_SIZE = "cs";
	private final static String KEY_INTERNAL_CACHE_SIZE = "ics";
	private final static String KEY_EXTERNAL_CACHE_SIZE = "ecs";

	/**
	 * Shared by readStats and clearStats, and only used while holding its own lock, because one
	 * static builder serves every thread.
	 */
	private static StringBuilder keyBuilder = new StringBuilder(256);
	private ServiceHelper helper;
	/**
	 * Guarded by the class monitor: start, isRunning and clearRunning are static synchronized, and
	 * onCreate locks AppMgrSrvc.class.
	 */
	private static boolean running;

	public AppMgrSrvc() {
		enabled = true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {
		super.onCreate();

		synchronized (AppMgrSrvc.class) {
			AppMgrSrvc.running = true;
		}
		helper = new ServiceHelper(this, this);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		// Once a worker thread exists, a further start request is released with stopSelf(startId)
		// and no second thread is created.
		if (helper.thread != null) {
			stopSelf(startId);
			return;
		}

		broadcastStatus(this, ST_START);
		// start the background worker thread once
		ServiceWorker worker = helper;
		if (worker.thread == null) {
			worker.thread = new CacheThread(worker);
			worker.thread.start();
		}
	}

	private static void broadcastStatus(Context ctx, int status) {
		Intent intent = new Intent(ACTION_STATUS_UPDATED);
		// setPackage limits delivery to receivers in this app.
		intent.setPackage(ctx.getPackageName());
		intent.putExtra(KEY_STATUS, status);
		ctx.sendBroadcast(intent);

		if (status == ST_START) {
			Logger.Log(ctx, "widget cache srvc, start");
		} else if (status == ST_DONE) {
			// The ST_DONE logs report the totals stored in preferences at the moment of the call.
			Object[] objs = readCache(ctx);
			long cacheSize = (Long) objs[1];
			long int_cacheSize = (Long) objs[2];
			long ext_cacheSize = (Long) objs[3];
			Logger.Log(ctx, "widget cache srvc, done");
			Logger.Log(ctx, ">clearable cache:" + SizeFormatter.format(cacheSize, 2, false));
			Logger.Log(ctx, ">int. cache:" + SizeFormatter.format(int_cacheSize, 2, false));
			Logger.Log(ctx, ">ext. cache:" + SizeFormatter.format(ext_cacheSize, 2, false));
		}
	}

	public static String toJson(PackageStats stats) {
		return buildJson(stats);
	}

	/**
	 * Keys o, d and c hold the internal code, data and cache sizes; the e-prefixed keys hold their
	 * external counterparts, eb the obb size and em the media size. A JSONException yields an
	 * empty string. Example: codeSize 1024 gives "o":1024 in the output.
	 */
	private static String buildJson(PackageStats stats) {
		String ret = "";
		try {
			JSONObject json = new JSONObject();
			json.put("o", stats.codeSize);
			json.put("d", stats.dataSize);
			json.put("c", stats.cacheSize);
			json.put("eo", StatsFields.getExternalCodeSize(stats));
			json.put("ed", StatsFields.getExternalDataSize(stats));
			json.put("ec", StatsFields.getExternalCacheSize(stats));
			json.put("eb", StatsFields.getExternalObbSize(stats));
			json.put("em", StatsFields.getExternalMediaSize(stats));
			ret = json.toString();
		} catch (JSONException ignored) {
		}
		return ret;
	}

	@SuppressLint("NewApi")
	private static PackageStats parseStats(String pkgName, String stats) {
		PackageStats clz = null;
		try {
			JSONObject json = new JSONObject(stats);
			clz = new PackageStats(pkgName);
			clz.codeSize = json.optLong("o", 0);
			clz.dataSize = json.optLong("d", 0);
			clz.cacheSize = json.optLong("c", 0);
			int apiLevel = SdkVersion.getLevel();
			if (apiLevel >= Build.VERSION_CODES.HONEYCOMB) {
				clz.externalDataSize = json.optLong("ed", 0);
				clz.externalCacheSize = json.optLong("ec", 0);
				clz.externalObbSize = json.optLong("eb", 0);
				clz.externalMediaSize = json.optLong("em", 0);
			}
			if (apiLevel >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				clz.externalCodeSize = json.optLong("eo", 0);
			}
		} catch (JSONException ignored) {
		}
		return clz;
	}

	/**
	 * Always returns false; clearing the flag lets the next start run again.
	 */
	public static synchronized boolean clearRunning() {
		running = false;
		return false;
	}

	public static void notifyDone(Context context) {
		broadcastStatus(context, AppMgrSrvc.ST_DONE);
	}

	public static synchronized boolean isRunning() {
		return running;
	}

	public static boolean hasLargeCache(Context context) {
		Object[] objs = readCache(context);
		long cacheSize = (Long) objs[1];
		// The threshold is 500 * 1024 = 512,000 bytes of clearable cache. With nothing stored the
		// size reads as 0, so the result is false.
		return (cacheSize >= 500 * 1024);
	}

	public static synchronized boolean start(Context context, boolean force) {
		if (running) {
			Logger.Log(context, "widget cache srvc running, ignore!");
			return false;
		}

		final AppSettings as = AppSettings.getInstance();
		// When settings are not trusted, start goes on only if the hash of the signature
		// fingerprint matches the constant. Otherwise it returns false and leaves running unset.
		if (!as.trusted) {
			String sig = PrefsProvider.getInstance().getSignature(context);
			sig = SignatureChecker.fingerprint(sig);
			if (sig.hashCode() != 559284713) {
				return false;
			}
		}
		
		running = true;
		if (!force) {
			SharedPreferences prefs = context.getSharedPreferences(
					PREF_NAME, Context.MODE_PRIVATE);
			long updateTime = prefs.getLong(KEY_UPDATE_TIME, 0);
			// 50 * 60 * 1000 = 3,000,000 ms, or 50 minutes. Within that window the service is
			// skipped, the flag is cleared and ST_DONE is broadcast at once. An update time of 0
			// (never stored) gives a large difference, so the service is started.
			if ((System.currentTimeMillis() - updateTime) <= (50 * 60 * 1000)) {
				Logger.Log(context, "widget cache srvc, use cached data");
				running = false;
				broadcastStatus(context, ST_DONE);
				return true;
			}
		}

		// From here running stays true until clearRunning is called.
		Intent intent = new Intent(context, AppMgrSrvc.class);
		context.startService(intent);
		return true;
	}

	public static Object[] readCache(Context context) {
		// Boxed Longs, each 0 when absent: [0] update time in ms, [1] clearable cache, [2]
		// internal cache, [3] external cache.
		Object[] objs = new Object[4];
		SharedPreferences prefs = context.getSharedPreferences(
				PREF_NAME, Context.MODE_PRIVATE);
		objs[0] = prefs.getLong(KEY_UPDATE_TIME, 0);
		objs[1] = prefs.getLong(KEY_CACHE_SIZE, 0);
		objs[2] = prefs.getLong(KEY_INTERNAL_CACHE_SIZE, 0);
		objs[3] = prefs.getLong(KEY_EXTERNAL_CACHE_SIZE, 0);
		return objs;
	}

	public static PackageStats readStats(Context context, String pkgName) {
		PackageStats pkgStats = null;
		SharedPreferences prefs = context.getSharedPreferences(
				PREF_NAME, Context.MODE_PRIVATE);
		synchronized (keyBuilder) {
			keyBuilder.setLength(0);
			keyBuilder.append("pid_").append(pkgName);
			// Example: package "com.example.app" looks up "pid_com.example.app"; if that holds 7,
			// the JSON is read from "ps_7". An id of 0 or none leaves the result null.
			int pkgId = prefs.getInt(keyBuilder.toString(), 0);
			if (pkgId > 0) {
				keyBuilder.setLength(0);
				keyBuilder.append("ps_").append(pkgId);
				String jsonStr = prefs.getString(keyBuilder.toString(), null);
				if (!TextUtils.isEmpty(jsonStr)) {
					pkgStats = parseStats(pkgName, jsonStr);
				}
			}
		}
		return pkgStats;
	}

	@SuppressLint("CommitPrefEdits")
	public static void clearStats(Context context, String pkgName) {
		synchronized (keyBuilder) {
			SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			keyBuilder.setLength(0);
			keyBuilder.append("pid_").append(pkgName);
			int pkgId = prefs.getInt(keyBuilder.toString(), 0);
			if (pkgId > 0) {
				// The index entry and the stats entry are removed in one apply, and nothing is
				// written when no id is stored.
				editor.remove(keyBuilder.toString());
				keyBuilder.setLength(0);
				keyBuilder.append("ps_").append(pkgId);
				editor.remove(keyBuilder.toString());
				EditorUtils.apply(editor);
			}
		}
	}

	@SuppressLint("CommitPrefEdits")
	public static void resetCache(Context context) {
		Logger.Log(context, "widget cache srvc, reset all cached data");
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Clearing also drops the update time, so the next start that is not forced runs the
		// service.
		editor.clear();
		EditorUtils.apply(editor);
	}
}
