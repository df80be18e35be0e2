package com.lorsaza.gphone.app2sd.QsTiles;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.lorsaza.gphone.app2sd.R;

import unnamed.AdsUtils;
import androidx.collection.MutableScatterMap;
import unnamed.CacheStats;
import unnamed.CustomTabsLaunchData;
import unnamed.FileLoadTask;
import unnamed.LargeCacheTracker;
import unnamed.MiscUtils;
import unnamed.PreferenceWriter;
import unnamed.RemoteSettings;
import unnamed.SystemStorageUtils;
import unnamed.TileCompat;

/**
 * Quick Settings tile that opens the app's main activity with a clear-cache action and shows the
 * current large-cache total.
 */
final public class ClearCacheTileSrvc extends TileService {
	public ClearCacheTileSrvc() {
	}

	@Override
	public void onClick() {
		int action = 2;
		Intent intent = new Intent(this, MiscUtils.getAppContext().activityClass);
		intent.putExtra(AdsUtils.EXTRA_KEY, action);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		// From API 34 the activity is started through the PendingIntent. Older releases take the
		// Intent directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			TileCompat.startActivityAndCollapse(this, pendingIntent);
		} else {
			startActivityAndCollapse(intent);
		}

		FileLoadTask prefs = CustomTabsLaunchData.getPrefs(this, "tile_clear_cache");
		// FileLoadTask only reads (its writer is PreferenceWriter): the call loads the file.
		prefs.getLong(0L, "t");
		// The stored "ct" flag is read first so the editor writes it back unchanged next to the
		// new "t" timestamp.
		boolean ctValue = CustomTabsLaunchData.getPrefs(this, "tile_clear_cache").getBoolean("ct", false);

		long now = System.currentTimeMillis();
		FileLoadTask finalPrefs = CustomTabsLaunchData.getPrefs(this, "tile_clear_cache");
		PreferenceWriter editor = new PreferenceWriter(finalPrefs);
		editor.putLong(now, "t");
		synchronized(editor.lock) {
			((MutableScatterMap)editor.target).put("ct", Boolean.valueOf(ctValue));
		}
		// Commits both the "t" and "ct" values written through the editor.
		editor.flush();
	}

	@Override
	public void onStartListening() {
		Tile qsTile = getQsTile();
		// Without a bound tile there is nothing to update.
		if (qsTile == null) {
			return;
		}

		qsTile.setLabel(this.getString(R.string.clear_cache_label));
		qsTile.setContentDescription(qsTile.getLabel());

		long totalSize = CacheStats.total(LargeCacheTracker.loadLargeCacheSizes(true));

		// The tile is active only when the large-cache total is above zero.
		boolean shouldEnable = totalSize > 0;
		int state = shouldEnable ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE;
		qsTile.setState(state);

		StringBuilder summary = new StringBuilder();
		String sizeStr = MiscUtils.formatFileSize(1, totalSize, false);
		summary.append(sizeStr);

		long updateTime = RemoteSettings.instance.section("LargeCache").getLong("ut");
		// An update time of 0 means none is recorded, so the subtitle shows only the size, e.g.
		// "12 MB" instead of "12 MB, " plus a time range.
		if (updateTime != 0L) {
			summary.append(", ");
			CharSequence range = SystemStorageUtils.formatDateRangeDefault(this, updateTime, System.currentTimeMillis());
			summary.append(range);
		}
		qsTile.setSubtitle(summary.toString());
		qsTile.updateTile();
	}
}
