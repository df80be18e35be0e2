/*
 * Holds one circle widget's settings and the storage figures it displays. Settings live in the
 * "widget_circle" SharedPreferences, each under a short suffix followed by the widget id. load
 * reads them with defaults, save and delete write or remove the same key set, and updateIds moves
 * them to new ids. refreshStorageStats gathers total, available, cache and used bytes for the
 * volumes that startMode selects and hands them to setStorageStats, which turns one of them into
 * summary according to indicatorStyle. initStorageOptions builds, once per instance, the labels
 * and mode ids offered for startMode, and indexOfId looks positions up in them.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public final class WidgetCircleConfig {


    /**
     * Scratch buffer reused by every prefKey call; only the static synchronized prefKey touches
     * it, so concurrent callers cannot interleave their appends.
     */
    public static final StringBuffer sharedBuffer = new StringBuffer(64);

    public int widgetId;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int startMode;
    public int unlockColor;
    public float unlockWidth;
    public int clockColor;
    public float clockWidth;
    public int flagColor;
    public float flagWidth;
    public int indicatorBackgroundColor;
    public int itemTextColor;
    public int indicatorStyle;
    public String itemText;
    public int textAlign;

    public String summary;
    public String secondaryStoragePath;
    public boolean secondaryPathResolved;
    public long storageTotalPrimary;
    public long storageAvailableSecondary;
    public long storageTotalTertiary;
    public long storageBlockTotal;
    public String[] optionLabels;
    public int[] optionIds;

    /**
     * The buffer is emptied first so no earlier key leaks in; widget 12 with suffix "miw" gives
     * "miw12".
     */
    public static synchronized String prefKey(int widgetId, String suffix) {
        sharedBuffer.setLength(0);
        return sharedBuffer.append(suffix).append(widgetId).toString();
    }

    /**
     * initialLineWidth only picks theme defaults: 1 gives dark defaults for the indicator
     * background and item text colours, and any other value gives light ones. Stored values always
     * win over defaults.
     */
    public static WidgetCircleConfig load(Context context, int widgetId, int initialLineWidth) {
        SharedPreferences prefs = context.getSharedPreferences("widget_circle", Context.MODE_PRIVATE);
        boolean darkTheme = initialLineWidth == 1;

        WidgetCircleConfig config = new WidgetCircleConfig();
        config.widgetId = widgetId;
        config.minWidth = prefs.getInt(prefKey(widgetId, "miw"), 80);
        config.minHeight = prefs.getInt(prefKey(widgetId, "mih"), 80);
        config.maxWidth = prefs.getInt(prefKey(widgetId, "maw"), 80);
        config.maxHeight = prefs.getInt(prefKey(widgetId, "mah"), 80);
        config.startMode = prefs.getInt(prefKey(widgetId, "st"), 0);
        config.unlockColor = prefs.getInt(prefKey(widgetId, "ulc"), 0xd0dd1a1a);
        config.unlockWidth = prefs.getFloat(prefKey(widgetId, "ulw"), 0.5f);
        config.clockColor = prefs.getInt(prefKey(widgetId, "clc"), 0xffffce00);
        config.clockWidth = prefs.getFloat(prefKey(widgetId, "clw"), 0.7f);
        config.flagColor = prefs.getInt(prefKey(widgetId, "flc"), 0xff00c7ff);
        config.flagWidth = prefs.getFloat(prefKey(widgetId, "flw"), 0.5f);
        config.indicatorBackgroundColor = prefs.getInt(prefKey(widgetId, "ibc"), darkTheme ? 0xb3000000 : 0xb3ffffff);
        config.itemTextColor = prefs.getInt(prefKey(widgetId, "itc"), darkTheme ? 0xf0ffffff : 0xf0202020);
        config.indicatorStyle = prefs.getInt(prefKey(widgetId, "isw"), 1);
        config.itemText = prefs.getString(prefKey(widgetId, "itt"), "");
        config.textAlign = prefs.getInt(prefKey(widgetId, "tat"), 0);
        return config;
    }

    /**
     * oldIds and newIds are parallel: oldIds[i] becomes newIds[i], so newIds needs at least
     * oldIds.length entries. All configs are loaded before any is saved, so an id that is both old
     * and new is read before it is overwritten. Example: old {5,7} and new {7,9} save 5's settings
     * as 7 and 7's as 9, then delete the keys of 5 only, because 7 is still in use. Missing values
     * come back with the dark defaults because load is called with 1.
     */
    public static void updateIds(Context context, int[] oldIds, int[] newIds) {
        int length = oldIds.length;
        SparseArray<WidgetCircleConfig> configs = new SparseArray<>();
        for (int id : oldIds) {
            configs.put(id, load(context, id, 1));
        }

        for (int i = 0; i < length; i++) {
            WidgetCircleConfig config = configs.get(oldIds[i]);
            config.widgetId = newIds[i];
            config.save(context);
        }

        for (int i = 0; i < length; i++) {
            // keyAt walks the SparseArray in ascending key order, not in oldIds order. Saving
            // changed each object's widgetId to its new id, so it is set back to the old key
            // before delete removes that old key set.
            if (!ArrayUtils.contains(newIds, configs.keyAt(i))) {
                WidgetCircleConfig stale = configs.valueAt(i);
                stale.widgetId = configs.keyAt(i);
                stale.delete(context);
            }
        }
    }

    /**
     * Writes 17 keys, including an "id" key that holds the id itself and that load never reads.
     * The keys use the current widgetId, so a caller changing the id must set it before calling.
     */
    public final void save(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_circle", Context.MODE_PRIVATE).edit();
        int widgetId = this.widgetId;
        editor.putInt(prefKey(widgetId, "id"), widgetId);
        editor.putInt(prefKey(widgetId, "miw"), minWidth);
        editor.putInt(prefKey(widgetId, "mih"), minHeight);
        editor.putInt(prefKey(widgetId, "maw"), maxWidth);
        editor.putInt(prefKey(widgetId, "mah"), maxHeight);
        editor.putInt(prefKey(widgetId, "st"), startMode);
        editor.putInt(prefKey(widgetId, "ulc"), unlockColor);
        editor.putFloat(prefKey(widgetId, "ulw"), unlockWidth);
        editor.putInt(prefKey(widgetId, "clc"), clockColor);
        editor.putFloat(prefKey(widgetId, "clw"), clockWidth);
        editor.putInt(prefKey(widgetId, "flc"), flagColor);
        editor.putFloat(prefKey(widgetId, "flw"), flagWidth);
        editor.putInt(prefKey(widgetId, "ibc"), indicatorBackgroundColor);
        editor.putInt(prefKey(widgetId, "itc"), itemTextColor);
        editor.putInt(prefKey(widgetId, "isw"), indicatorStyle);
        editor.putString(prefKey(widgetId, "itt"), itemText);
        editor.putInt(prefKey(widgetId, "tat"), textAlign);
        EditorUtils.apply(editor);
    }

    /**
     * Removes the same 17 keys that save writes, for the current widgetId.
     */
    public final void delete(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_circle", Context.MODE_PRIVATE).edit();
        int widgetId = this.widgetId;
        editor.remove(prefKey(widgetId, "id"));
        editor.remove(prefKey(widgetId, "miw"));
        editor.remove(prefKey(widgetId, "mih"));
        editor.remove(prefKey(widgetId, "maw"));
        editor.remove(prefKey(widgetId, "mah"));
        editor.remove(prefKey(widgetId, "st"));
        editor.remove(prefKey(widgetId, "ulc"));
        editor.remove(prefKey(widgetId, "ulw"));
        editor.remove(prefKey(widgetId, "clc"));
        editor.remove(prefKey(widgetId, "clw"));
        editor.remove(prefKey(widgetId, "flc"));
        editor.remove(prefKey(widgetId, "flw"));
        editor.remove(prefKey(widgetId, "ibc"));
        editor.remove(prefKey(widgetId, "itc"));
        editor.remove(prefKey(widgetId, "isw"));
        editor.remove(prefKey(widgetId, "itt"));
        editor.remove(prefKey(widgetId, "tat"));
        EditorUtils.apply(editor);
    }

    /**
     * Builds four figures in bytes: total, available, cache and used (total minus available).
     * Modes: 0 is internal only, 1 is external only, 2 is secondary only, and 3 is all volumes
     * added together. The cached totals array is read at indices 2, 3, 5 and 6 as longs.
     */
    public final void refreshStorageStats(Context context) {
        Object[] cacheStats = AppSizeTask.readCachedTotals(context);
        long cacheTotalBytes = (long) cacheStats[2];
        long primaryCacheBytes = (long) cacheStats[3];
        long cacheSampleCapped = (long) cacheStats[5];
        long cacheSampleFully = (long) cacheStats[6];
        String componentKey = PrefsWnd.componentKey;
        boolean shouldMatchCounts = AppPrefs.isIgnoreTinyCache();
        int resolvedStartMode = this.startMode;
        // Mode 1 falls back to internal-only mode 0 when
        // PlatformUtils.isExternalStorageNotEmulated() returns false.
        if (resolvedStartMode == 1 && !PlatformUtils.isExternalStorageNotEmulated()) {
            resolvedStartMode = 0;
        }

        long primaryTotal;
        long primaryAvailable;
        long primaryNeedTotal;
        // Only modes 0 and 3 start from the internal figures. Modes 1 and 2 start from zero, so
        // the later steps add only their own volume.
        if (resolvedStartMode != 0 && resolvedStartMode != 3) {
            cacheTotalBytes = 0;
            primaryTotal = 0;
            primaryAvailable = 0;
            primaryNeedTotal = 0;
        } else {
            primaryTotal = PlatformUtils.getTotalStorageBytes();
            Random random = RandomHolder.random;
            primaryAvailable = StorageUtils.getTotalFreeSpace(AppContextHolder.getContext());
            primaryNeedTotal = primaryTotal - primaryAvailable;
            // With isIgnoreTinyCache set, the capped sample at index 5 replaces the cache total at
            // index 2.
            if (shouldMatchCounts) {
                cacheTotalBytes = cacheSampleCapped;
            }
        }

        if (resolvedStartMode == 1 || resolvedStartMode == 3) {
            // Whether external storage is left out, and whether it replaces the internal figures.
            boolean isExternalRoot = false;
            boolean isEmulatedStorage = false;
            // In mode 3 with the not-emulated check false, external storage is skipped and only
            // the internal figures remain. When the check is true and the storage is emulated, the
            // external figures overwrite the internal ones instead of adding to them.
            if (resolvedStartMode == 3) {
                if (!PlatformUtils.isExternalStorageNotEmulated()) {
                    isExternalRoot = true;
                } else {
                    File storageRoot = StorageUtils.apexRoot;
                    boolean emulated = false;
                    try {
                        emulated = Environment.isExternalStorageEmulated();
                    } catch (Throwable ignored) {
                    }
                    if (emulated) {
                        isEmulatedStorage = true;
                    }
                }
            }

            boolean externalOk = false;
            if (!isExternalRoot) {
                File storageRoot = StorageUtils.apexRoot;
                String externalState = "unknown";
                try {
                    externalState = Environment.getExternalStorageState();
                } catch (Throwable ignored) {
                }
                // Only "mounted" and "mounted_ro" go on; the "unknown" fallback used when the
                // state call throws counts as not mounted.
                if (!externalState.equals("mounted") && !externalState.equals("mounted_ro")) {
                    // Skip external storage when it isn't mounted.
                } else {
                    File externalRoot = null;
                    try {
                        externalRoot = Environment.getExternalStorageDirectory();
                    } catch (Throwable ignored) {
                    }
                    if (externalRoot != null) {
                        String externalPath = externalRoot.getPath();
                        try {
                            StatFs stat = new StatFs(externalPath);
                            long blockSize = stat.getBlockSizeLong();
                            long availableBlocks = stat.getAvailableBlocksLong();
                            boolean emulated = false;
                            try {
                                emulated = Environment.isExternalStorageEmulated();
                            } catch (Throwable ignored) {
                            }
                            // Available space is available blocks times block size, so 1,000,000
                            // free blocks of 4096 bytes give 4,096,000,000 bytes.
                            long externalTotal = emulated ? UiUtils.getTotalSpace(stat) : UiUtils.getTotalSpaceBytes(stat);
                            long externalAvailable = availableBlocks * blockSize;
                            long externalNeedTotal = externalTotal - externalAvailable;
                            long externalCacheBytes;
                            if (isEmulatedStorage) {
                                primaryTotal = externalTotal;
                                primaryNeedTotal = externalNeedTotal;
                                primaryAvailable = externalAvailable;
                            } else {
                                primaryTotal += externalTotal;
                                primaryAvailable += externalAvailable;
                                primaryNeedTotal += externalNeedTotal;
                            }

                            // The external cache is capped at external used space. The chosen
                            // value (index 6 when ignoring tiny caches, otherwise index 3) is used
                            // only when both index 3 and index 6 fit. Example: 2 GB used with 3 GB
                            // at index 3 adds 2 GB.
                            if (primaryCacheBytes <= externalNeedTotal && cacheSampleFully <= externalNeedTotal) {
                                externalCacheBytes = shouldMatchCounts ? cacheSampleFully : primaryCacheBytes;
                            } else {
                                externalCacheBytes = externalNeedTotal;
                            }
                            cacheTotalBytes += externalCacheBytes;
                            // Set only after all the StatFs reads succeed. An exception before
                            // that leaves the totals as they were, because the reads come before
                            // any total is changed.
                            externalOk = true;
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            // -1 in all four figures marks them unavailable; setStorageStats prints the
            // not-available text for negative values. In mode 3 a failure keeps the internal
            // figures instead.
            if (!externalOk && resolvedStartMode == 1) {
                cacheTotalBytes = -1;
                primaryTotal = -1;
                primaryAvailable = -1;
                primaryNeedTotal = -1;
            }
        }

        if (resolvedStartMode == 2 || resolvedStartMode == 3) {
            // The path is looked up once and cached even when it comes back null or empty;
            // initStorageOptions shares this cache.
            if (!secondaryPathResolved) {
                secondaryStoragePath = StorageUtils.getSecondaryStoragePath(true);
                secondaryPathResolved = true;
            }

            String secondaryPath = secondaryStoragePath;
            boolean hasSecondaryResult = false;
            if (!TextUtils.isEmpty(secondaryPath)) {
                try {
                    StatFs stat = new StatFs(secondaryPath);
                    long blockSize = stat.getBlockSizeLong();
                    long availableBlocks = stat.getAvailableBlocksLong();
                    long secondaryTotalBytes = UiUtils.getTotalSpaceBytes(stat);
                    long secondaryAvailable = availableBlocks * blockSize;
                    primaryTotal += secondaryTotalBytes;
                    primaryAvailable += secondaryAvailable;
                    // Used space grows by the secondary volume's total minus its available bytes.
                    primaryNeedTotal = secondaryTotalBytes - secondaryAvailable + primaryNeedTotal;
                    hasSecondaryResult = true;
                } catch (Exception ignored) {
                }
            }

            // In mode 2 the cache figure is already 0 from the earlier reset, so only a failed or
            // empty path turns all four figures into -1.
            if (!hasSecondaryResult && resolvedStartMode == 2) {
                primaryTotal = -1;
                primaryAvailable = -1;
                cacheTotalBytes = -1;
                primaryNeedTotal = -1;
            }
        }

        // Argument order is total, available, cache, used; setStorageStats's parameter names do
        // not follow that order.
        setStorageStats(context, primaryTotal, primaryAvailable, cacheTotalBytes, primaryNeedTotal);
    }

    /**
     * As called from refreshStorageStats, the four values are total, available, cache and used,
     * stored in that order in the four storage fields. Any value below 0, or an indicatorStyle
     * other than 0, 1, 2 or 99, leaves summary as the not-available text.
     */
    public final void setStorageStats(Context context, long primaryAvailable, long secondaryAvailable, long tertiaryAvailable, long totalInternal) {
        storageTotalPrimary = primaryAvailable;
        storageAvailableSecondary = secondaryAvailable;
        storageTotalTertiary = tertiaryAvailable;
        storageBlockTotal = totalInternal;
        String summaryText = context.getString(R.string.info_not_available);
        // Style 0 shows used bytes, 99 shows total, 2 shows available, and 1 (load's default)
        // shows the cache figure.
        switch (indicatorStyle) {
            case 0:
                if (totalInternal >= 0) {
                    summaryText = FormatUtils.format(1, totalInternal, false);
                }
                break;

            case 99:
                if (primaryAvailable >= 0) {
                    summaryText = FormatUtils.format(1, primaryAvailable, false);
                }
                break;

            case 2:
                if (secondaryAvailable >= 0) {
                    summaryText = FormatUtils.format(1, secondaryAvailable, false);
                }
                break;

            case 1:
                if (tertiaryAvailable >= 0) {
                    summaryText = FormatUtils.format(1, tertiaryAvailable, false);
                }
                break;
        }
        summary = summaryText;
    }

    /**
     * Builds the options if needed, then returns the position of targetId in optionIds, or -1 if
     * it is absent. With ids {0,2,3}, target 2 gives 1 and target 1 gives -1. The same position
     * indexes optionLabels.
     */
    public final int indexOfId(Context context, int targetId) {
        initStorageOptions(context);

        for (int i = 0; i < optionIds.length; i++) {
            if (optionIds[i] == targetId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Runs once per instance: a non-null optionLabels returns at once, so volumes mounted or
     * removed later are not reflected.
     */
    public final void initStorageOptions(Context context) {
        if (optionLabels != null) {
            return;
        }

        StringBuilder groupedPaths = new StringBuilder();
        // The first label reads as the "caps_all" string followed by " + " and each mounted
        // volume's description.
        groupedPaths.append(context.getString(R.string.caps_all));

        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        ArrayList mountedVolumes = StorageVolumes.getMountedVolumes(storageManager);
        for (Object volume : mountedVolumes) {
            groupedPaths.append(" + ").append(StorageVolumes.getVolumeDescription(storageManager, (VolumeInfo) volume));
        }
        String groupedLabel = groupedPaths.toString();
        File storageRoot = StorageUtils.apexRoot;
        File externalRoot = null;
        try {
            externalRoot = Environment.getExternalStorageDirectory();
        } catch (Throwable ignored) {
        }
        // External storage is offered only when the not-emulated check is true, which matches mode
        // 1's fallback to mode 0 in refreshStorageStats.
        if (!PlatformUtils.isExternalStorageNotEmulated()) {
            externalRoot = null;
        }
        if (!secondaryPathResolved) {
            secondaryStoragePath = StorageUtils.getSecondaryStoragePath(true);
            secondaryPathResolved = true;
        }
        String secondaryPath = secondaryStoragePath;
        String remainingLabel = context.getString(R.string.widget_circle_indicator_style_remaining);
        // Option ids are the storage modes used by refreshStorageStats.
        if (externalRoot != null) {
            // Each layout keeps labels and ids in the same order and length. The remaining option
            // (id 3) appears only when external storage, a secondary path, or both are present.
            if (secondaryPath == null) {
                optionLabels = new String[]{
                        groupedLabel,
                        externalRoot.getPath(),
                        remainingLabel
                };
                optionIds = new int[] {
                        0,
                        1,
                        3
                };
            } else {
                optionLabels = new String[]{
                        groupedLabel,
                        externalRoot.getPath(),
                        secondaryPath,
                        remainingLabel
                };
                optionIds = new int[] {
                        0,
                        1,
                        2,
                        3
                };
            }
        } else if (secondaryPath == null) {
            optionLabels = new String[]{
                    groupedLabel
            };
            optionIds = new int[] {
                    0
            };
        } else {
            optionLabels = new String[]{
                    groupedLabel,
                    secondaryPath,
                    remainingLabel
            };
            optionIds = new int[] {
                    0,
                    2,
                    3
            };
        }
    }
}
