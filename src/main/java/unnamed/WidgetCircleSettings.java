/*
 * Keeps the settings of one circular storage widget in the "widget_circle" shared preferences,
 * under keys made of a short prefix and the widget id, and turns storage measurements into the
 * widget's summary text. loadConfig builds an instance from stored values or defaults, save and
 * removeConfig write and delete the same key set, and saveConfigs moves stored settings to new
 * widget ids. refreshSizes measures the volumes that storageType selects and passes four figures
 * to updateSummary, which picks one by summaryMode. ensureVolumes lazily builds the label and id
 * arrays that indexOfVolume searches, and it shares the cached secondary storage path with
 * refreshSizes.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.io.File;
import java.util.ArrayList;

public final class WidgetCircleSettings {
	/**
	 * In the shown code this is used only inside buildKey, whose static synchronized lock stops
	 * concurrent calls from mixing their keys.
	 */
	public static final StringBuffer	keyBuffer = new StringBuffer(64);
	public int							widgetId;
	public int							minWidth, minHeight, maxWidth, maxHeight;
	/**
	 * Matches the ids in labelIds: 0 internal, 1 primary external storage, 2 the secondary storage
	 * path, 3 all of these summed (the "auto" label).
	 */
	public int							storageType;
	/**
	 * 0 shows the fourth figure given to updateSummary, 1 the third, 2 the second and 99 the
	 * first; any other value keeps the placeholder text.
	 */
	public int							summaryMode;
	public String						summaryText;
	public String						innerText;
	/**
	 * Same length and order as labelIds; both stay null until ensureVolumes runs, which treats a
	 * non-null volumeLabels as already built.
	 */
	public String[]						volumeLabels;
	public int[]						labelIds;
	public String						externalPath;
	public int							textAlignment;
	public long							totalBytes;
	public long							usedBytes;
	public long							availableBytes;
	public long							freeBytes;
	public int							underlineColor;
	public float						underlineWidth;
	public int							circleColor;
	public float						circleWidth;
	public int							fillColor;
	public float						fillWidth;
	public int							innerBackgroundColor;
	public int							innerTextColor;
	/**
	 * Set once the secondary path lookup has run, so a null result is cached too and the lookup is
	 * not repeated.
	 */
	public boolean						externalPathLoaded;

	/**
	 * A missing key falls back to its default, and theme 1 picks the dark defaults for the inner
	 * colours. Widget 42's circle colour, for example, is read from "clc42".
	 */
	public static WidgetCircleSettings loadConfig(Context context, int widgetId, int theme) {
		final SharedPreferences prefs = context.getSharedPreferences("widget_circle", Context.MODE_PRIVATE);
		final boolean dark = theme == 1;
		final WidgetCircleSettings config = new WidgetCircleSettings();
		config.widgetId = widgetId;
		config.minWidth = prefs.getInt(buildKey(widgetId, "miw"), 80);
		config.minHeight = prefs.getInt(buildKey(widgetId, "mih"), 80);
		config.maxWidth = prefs.getInt(buildKey(widgetId, "maw"), 80);
		config.maxHeight = prefs.getInt(buildKey(widgetId, "mah"), 80);
		config.storageType = prefs.getInt(buildKey(widgetId, "st"), 0);
		config.underlineColor = prefs.getInt(buildKey(widgetId, "ulc"), 0xd0dd1a1a);
		config.underlineWidth = prefs.getFloat(buildKey(widgetId, "ulw"), 0.5f);
		config.circleColor = prefs.getInt(buildKey(widgetId, "clc"), 0xffffce00);
		config.circleWidth = prefs.getFloat(buildKey(widgetId, "clw"), 0.7f);
		config.fillColor = prefs.getInt(buildKey(widgetId, "flc"), 0xff00c7ff);
		config.fillWidth = prefs.getFloat(buildKey(widgetId, "flw"), 0.5f);
		config.innerBackgroundColor = prefs.getInt(buildKey(widgetId, "ibc"), dark ? 0xb3000000 : 0xb3ffffff);
		config.innerTextColor = prefs.getInt(buildKey(widgetId, "itc"), dark ? 0xf0ffffff : 0xf0202020);
		config.summaryMode = prefs.getInt(buildKey(widgetId, "isw"), 1);
		config.innerText = prefs.getString(buildKey(widgetId, "itt"), "");
		config.textAlignment = prefs.getInt(buildKey(widgetId, "tat"), 0);
		return config;
	}

	/**
	 * All old configs are loaded before any is saved, because a new id may equal an old one.
	 * Example: old {5,7}, new {7,9}: config 5 is saved as 7, config 7 as 9, then only id 5 is
	 * removed. Theme 1 is passed, so missing inner colours are written out with the dark defaults.
	 */
	public static void saveConfigs(Context context, int[] oldIds, int[] newIds) {
		final int size = oldIds.length;
		final SparseArray<WidgetCircleSettings> configs = new SparseArray<WidgetCircleSettings>();
		int id;
		for (int i = 0; i < size; i++) {
			id = oldIds[i];
			configs.put(id, loadConfig(context, id, 1));
		}
		for (int i = 0; i < size; i++) {
			WidgetCircleSettings config = configs.get(oldIds[i]);
			// widgetId decides which keys save writes, so it is switched to the new id first.
			config.widgetId = newIds[i];
			config.save(context);
		}
		for (int i = 0; i < size; i++) {
			// SparseArray keeps keys ascending, so keyAt walks the old ids in sorted order, not in
			// oldIds order.
			if (!ArrayUtils.contains(newIds, configs.keyAt(i))) {
				WidgetCircleSettings config = configs.valueAt(i);
				// The config now carries its new id, so it is reset to the old id so that
				// removeConfig deletes the old keys.
				config.widgetId = configs.keyAt(i);
				config.removeConfig(context);
			}
		}
	}

	/**
	 * ("miw", 42) gives "miw42" and ("miw", -3) gives "miw-3"; every call reuses the one static
	 * buffer, hence the lock.
	 */
	public static synchronized String buildKey(int widgetId, String key) {
		StringBuffer sb = keyBuffer;
		sb.setLength(0);
		return sb.append(key).append(widgetId).toString();
	}

	/**
	 * A negative figure, which refreshSizes passes for an unreadable volume, keeps the un_size
	 * placeholder. Example: mode 1 with availableBytes -1 shows the placeholder.
	 */
	public final void updateSummary(Context context, long totalBytes, long usedBytes, long availableBytes,
			long freeBytes) {
		this.totalBytes = totalBytes;
		this.usedBytes = usedBytes;
		this.availableBytes = availableBytes;
		this.freeBytes = freeBytes;
		final Resources rs = context.getResources();
		String result = rs.getString(R.string.un_size);
		switch (summaryMode) {
		case 0:
			if (freeBytes >= 0) {
				result = MiscUtils.formatFileSize(1, freeBytes, false);
			}
			break;
		case 1:
			if (availableBytes >= 0) {
				result = MiscUtils.formatFileSize(1, availableBytes, false);
			}
			break;
		case 2:
			if (usedBytes >= 0) {
				result = MiscUtils.formatFileSize(1, usedBytes, false);
			}
			break;
		case 99:
			if (totalBytes >= 0) {
				result = MiscUtils.formatFileSize(1, totalBytes, false);
			}
			break;
		}
		summaryText = result;
	}

	/**
	 * The summary, sizes, volume arrays and path cache are not stored; removeConfig must delete
	 * exactly the keys written here.
	 */
	public final void save(Context context) {
		final SharedPreferences.Editor editor = context.getSharedPreferences("widget_circle", Context.MODE_PRIVATE).edit();
		editor.putInt(buildKey(widgetId, "id"), widgetId);
		editor.putInt(buildKey(widgetId, "miw"), minWidth);
		editor.putInt(buildKey(widgetId, "mih"), minHeight);
		editor.putInt(buildKey(widgetId, "maw"), maxWidth);
		editor.putInt(buildKey(widgetId, "mah"), maxHeight);
		editor.putInt(buildKey(widgetId, "st"), storageType);
		editor.putInt(buildKey(widgetId, "ulc"), underlineColor);
		editor.putFloat(buildKey(widgetId, "ulw"), underlineWidth);
		editor.putInt(buildKey(widgetId, "clc"), circleColor);
		editor.putFloat(buildKey(widgetId, "clw"), circleWidth);
		editor.putInt(buildKey(widgetId, "flc"), fillColor);
		editor.putFloat(buildKey(widgetId, "flw"), fillWidth);
		editor.putInt(buildKey(widgetId, "ibc"), innerBackgroundColor);
		editor.putInt(buildKey(widgetId, "itc"), innerTextColor);
		editor.putInt(buildKey(widgetId, "isw"), summaryMode);
		editor.putString(buildKey(widgetId, "itt"), innerText);
		editor.putInt(buildKey(widgetId, "tat"), textAlignment);
		AdSizeFactory.applyEditor(editor);
	}

	/**
	 * Example: with ids {0, 2, 3}, volume 2 gives 1 and volume 1 gives -1.
	 */
	public final int indexOfVolume(Context context, int volumeId) {
		ensureVolumes(context);
		for (int i = 0; i < labelIds.length; i++) {
			if (labelIds[i] == volumeId) {
				return i;
			}
		}
		return -1;
	}

	public final void removeConfig(Context context) {
		final SharedPreferences.Editor editor = context.getSharedPreferences("widget_circle", Context.MODE_PRIVATE).edit();
		editor.remove(buildKey(widgetId, "id"));
		editor.remove(buildKey(widgetId, "miw"));
		editor.remove(buildKey(widgetId, "mih"));
		editor.remove(buildKey(widgetId, "maw"));
		editor.remove(buildKey(widgetId, "mah"));
		editor.remove(buildKey(widgetId, "st"));
		editor.remove(buildKey(widgetId, "ulc"));
		editor.remove(buildKey(widgetId, "ulw"));
		editor.remove(buildKey(widgetId, "clc"));
		editor.remove(buildKey(widgetId, "clw"));
		editor.remove(buildKey(widgetId, "flc"));
		editor.remove(buildKey(widgetId, "flw"));
		editor.remove(buildKey(widgetId, "ibc"));
		editor.remove(buildKey(widgetId, "itc"));
		editor.remove(buildKey(widgetId, "isw"));
		editor.remove(buildKey(widgetId, "itt"));
		editor.remove(buildKey(widgetId, "tat"));
		AdSizeFactory.applyEditor(editor);
	}

	/**
	 * Takes indices 2, 3, 5 and 6 of the CacheSizeReader array as Long. Types 0 to 3 fill the sums
	 * below, and any other type passes four zeros to updateSummary.
	 */
	public final void refreshSizes(Context context) {
		final Object[] cacheSizeArray = CacheSizeReader.readSizeArray(context);
		long tSize = 0, uSize = 0, aSize = 0, fSize = 0;
		long dataAvailableSize = (Long) cacheSizeArray[2];
		long dataFreeSize = (Long) cacheSizeArray[3];
		long cacheFreeSize = (Long) cacheSizeArray[5];
		long cacheAvailableSize = (Long) cacheSizeArray[6];
		boolean ignoreTinyCache = PrefWnd.isIgnoreTinyCache(context);
		boolean validSize;
		// A local copy, so the downgrade below affects only this measurement and leaves the saved
		// setting alone.
		int storageType = this.storageType;
		if (storageType == 1 && !PlatformUtils.isExternalStorageNotEmulated()) {
			storageType = 0; // sdcard not supported
		}
		if (storageType == 0 || storageType == 3) {
			tSize = PlatformUtils.getTotalStorageBytes();
			// uSize holds the getTotalFreeSpace result and fSize the total minus it; updateSummary
			// gets them as its second and fourth figures.
			uSize = StorageUtils.getTotalFreeSpace(context);
			fSize = tSize - uSize;
			if (ignoreTinyCache) {
				aSize = cacheFreeSize;
			} else {
				aSize = dataAvailableSize;
			}
		}
		if (storageType == 1 || storageType == 3) {
			boolean skipExternal = false;
			boolean emulated = false;
			// For type 1, emulated stays false, so the figures are always added to the sums.
			if (storageType == 3) {
				if (!PlatformUtils.isExternalStorageNotEmulated()) {
					skipExternal = true;
				} else {
					try {
						emulated = Environment.isExternalStorageEmulated();
					} catch (Throwable t) {
						emulated = false;
					}
				}
			}
			validSize = false;
			if (!skipExternal) {
				String state = "unknown";
				try {
					state = Environment.getExternalStorageState();
				} catch (Throwable t) {
					// keep "unknown"
				}
				// Only a mounted volume, read-write or read-only, is measured; any other state,
				// including the "unknown" fallback, leaves validSize false.
				if (state.equals("mounted") || state.equals("mounted_ro")) {
					File f = null;
					try {
						f = Environment.getExternalStorageDirectory();
					} catch (Throwable t) {
						f = null;
					}
					if (f != null) {
						try {
							StatFs stat = new StatFs(f.getPath());
							long blockSize = stat.getBlockSizeLong();
							long available = stat.getAvailableBlocksLong();
							long dsize = SystemStorageUtils.isExternalStorageEmulated() ? UiUtils.getTotalSpace(stat)
									: UiUtils.getTotalSpaceBytes(stat);
							long davailable = available * blockSize;
							long dfree = dsize - davailable;
							if (emulated) {
								// emulated storage: its sizes replace the internal ones
								tSize = dsize;
								fSize = dfree;
								uSize = davailable;
							} else {
								tSize += dsize;
								uSize += davailable;
								fSize += dfree;
							}
							// The cache figure is added only if both candidates fit within dfree,
							// otherwise dfree itself is added. Example: dfree 10, dataFreeSize 4,
							// cacheAvailableSize 6 adds 4, or 6 with ignoreTinyCache; with
							// cacheAvailableSize 12 it adds 10. aSize is added to even when the
							// emulated branch replaced the other sums.
							if (dataFreeSize <= dfree && cacheAvailableSize <= dfree) {
								aSize += ignoreTinyCache ? cacheAvailableSize : dataFreeSize;
							} else {
								aSize += dfree;
							}
							validSize = true;
						} catch (Exception e) {
							validSize = false;
						}
					}
				}
			}
			// Only type 1 reports failure as -1s; type 3 keeps the internal figures already
			// gathered.
			if (!validSize && storageType == 1) { // invalid sdcard
				tSize = uSize = aSize = fSize = -1;
			}
		}
		if (storageType == 2 || storageType == 3) {
			if (!externalPathLoaded) {
				externalPath = StorageUtils.getSecondaryStoragePath(true);
				externalPathLoaded = true;
			}
			validSize = false;
			if (!TextUtils.isEmpty(externalPath)) {
				try {
					StatFs stat = new StatFs(externalPath);
					long blockSize = stat.getBlockSizeLong();
					long available = stat.getAvailableBlocksLong();
					long dsize = UiUtils.getTotalSpaceBytes(stat);
					long davailable = available * blockSize;
					tSize += dsize;
					uSize += davailable;
					// Adds this volume's used part, dsize minus davailable.
					fSize = dsize - davailable + fSize;
					// aSize is the cache figure, which this volume does not change.
					validSize = true;
				} catch (Exception e) {
					// leave validSize false
				}
			}
			// Type 2 has no other figures to fall back on, so a failure sets all four to -1 and
			// the summary shows the placeholder.
			if (!validSize && storageType == 2) { // invalid sdcard
				tSize = uSize = aSize = fSize = -1;
			}
		}
		updateSummary(context, tSize, uSize, aSize, fSize);
	}

	/**
	 * Runs once; later calls return at once, so a volume mounted afterwards does not appear.
	 */
	public final void ensureVolumes(Context context) {
		if (volumeLabels != null) {
			return; // already initialized
		}
		StringBuilder sb = new StringBuilder();
		sb.append(context.getString(R.string.un_storage_internal));
		StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
		ArrayList<VolumeInfo> volumeInfos = StorageVolumes.getMountedVolumes(sm);
		for (VolumeInfo volumeInfo : volumeInfos) {
			sb.append(" + ");
			sb.append(StorageVolumes.getVolumeDescription(sm, volumeInfo));
		}
		final String internalLabels = sb.toString();
		File f = null;
		// Uses the same test that makes refreshSizes downgrade type 1 to internal.
		if (PlatformUtils.isExternalStorageNotEmulated()) {
			try {
				f = Environment.getExternalStorageDirectory();
			} catch (Throwable t) {
				f = null;
			}
		}
		if (!externalPathLoaded) {
			externalPath = StorageUtils.getSecondaryStoragePath(true);
			externalPathLoaded = true;
		}
		String externalStorage = externalPath;
		final String autoLabel = context.getString(R.string.un_auto);
		// Each id matches a storageType value, and "auto" (3) is offered only when there is a
		// volume besides internal. Example: a primary directory and no secondary path give ids {0,
		// 1, 3}.
		if (f != null) {
			if (externalStorage == null) {
				volumeLabels = new String[] { internalLabels, f.getPath(), autoLabel };
				labelIds = new int[] { 0, 1, 3 };
			} else {
				volumeLabels = new String[] { internalLabels, f.getPath(), externalStorage, autoLabel };
				labelIds = new int[] { 0, 1, 2, 3 };
			}
		} else {
			if (externalStorage == null) {
				volumeLabels = new String[] { internalLabels };
				labelIds = new int[] { 0 };
			} else {
				volumeLabels = new String[] { internalLabels, externalStorage, autoLabel };
				labelIds = new int[] { 0, 2, 3 };
			}
		}
	}
}
