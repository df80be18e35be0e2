/*
 * Collects apps whose measured size reaches a byte threshold taken from preferences, saves those
 * sizes and may notify the user about them. scanPackages clears cacheInfo, optionally reloads
 * saved sizes together with an ignore set, and launches a PackageScanTask given this tracker.
 * Sizes reported through recordPackageSize then fill cacheInfo. notifyLargeCache writes cacheInfo
 * to the "LargeCache" settings entry. It then posts notification 104 about the saved sizes when
 * the threshold is positive, auto clean is on and the last notification stamp is over an hour old.
 * The scanning flag stops scanPackages from starting a second scan.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.text.TextUtils;

import com.lorsaza.gphone.app2sd.wnd.LargeCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class LargeCacheTracker {
    public final Context context;
    public final DialogBuilderHolder handler;
    public final TaskCallback listener;
    public final PackageManager packageManager;
    /**
     * Gates only the notification part of notifyLargeCache; saving the sizes happens regardless of
     * this flag.
     */
    public final boolean autoCleanEnabled;
    public final boolean largeCacheEnabled;
    /**
     * The constructor sets this to true, so recordPackageSize always adds the second size figure.
     */
    public final boolean useTotal;
    /**
     * Size threshold in bytes, read from preferences; zero or less turns off both recording and
     * notifying.
     */
    public final long minSize;
    /**
     * Chooses which byte counts are summed: cache plus external cache when true, app plus data
     * when false. It defaults to true when the preference is unset.
     */
    public final boolean ignoreTinyCache;
    // package -> large cache size in bytes
    public final StatusController cacheInfo;
    public long freedBytes;
    public long pendingBytes;
    public Set selected;
    /**
     * Set when a scan is launched; while it is true, scanPackages returns false without touching
     * cacheInfo.
     */
    public boolean scanning;
    public long cacheBytes;
    public long dataBytes;
    public long appBytes;
    public long totalBytes;

    public LargeCacheTracker(Context context, boolean autoCleanEnabled, TaskCallback listener) {
        // Only the application context is kept, so the tracker does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
        this.packageManager = this.context.getPackageManager();
        this.listener = listener;
        this.largeCacheEnabled = PrefWnd.isStorageEmulated();
        this.handler = new DialogBuilderHolder(4, this);
        this.autoCleanEnabled = autoCleanEnabled;
        this.cacheInfo = new StatusController(null);
        final var prefs = PrefUtils.getPrefs(context);
        this.ignoreTinyCache = prefs.getBoolean("ignore_tiny_cache2", true);
        this.useTotal = true;
        this.minSize = PrefWnd.getLargeCacheBytes(context);
    }

    /**
     * Reads every key of the "LargeCache" settings entry and takes the package name as the key
     * minus its first two characters, keeping only sizes above zero. With excludeIgnoredApps true,
     * packages on ClearCacheIgnoreList are skipped.
     */
    public static StatusController loadLargeCacheSizes(boolean excludeIgnoredApps) {
        var sizes = new StatusController(null);
        final var entry = RemoteSettings.INSTANCE.getCacheEntry("LargeCache");
        final Iterator it = Collections.unmodifiableCollection(entry.getKeys(true)).iterator();
        while (it.hasNext()) {
            final String key = (String) it.next();
            if (key.startsWith("")) {
                final var pkg = key.substring(2);
                if (excludeIgnoredApps && ClearCacheIgnoreList.isIgnored(pkg)) continue;
                final var size = entry.getLong(key);
                if (size > 0) {
                    sizes.put(pkg, size);
                }
            }
        }
        return sizes;
    }

    /**
     * With the defaults (ignoreTinyCache and useTotal true) the size is cacheBytes +
     * externalCacheBytes. For example, 30 MB + 25 MB = 55 MB is stored when minSize is 50 MB,
     * while a total of 40 MB would not be. A smaller size never removes an existing entry.
     */
    public void recordPackageSize(String pkg, PackageStats stat, long appBytes, long dataBytes, long cacheBytes, long externalCacheBytes) {
        // Nothing is recorded when the threshold is off or the package name is null or empty.
        if (this.minSize <= 0 || TextUtils.isEmpty(pkg)) return;
        long sizeBytes = this.ignoreTinyCache ? cacheBytes : appBytes;
        if (this.useTotal) {
            sizeBytes += this.ignoreTinyCache ? externalCacheBytes : dataBytes;
        }
        if (sizeBytes >= this.minSize) {
            this.cacheInfo.put(pkg, sizeBytes);
        }
    }

    /**
     * Resets the collected sizes and starts a background scan; returns false if a scan is already running.
     */
    public boolean scanPackages(Set ignoredApps) {
        if (this.scanning) return false;
        if (ignoredApps == null || ignoredApps.size() == 0) {
            this.cacheInfo.clear();
        } else {
            this.cacheInfo.clear();
            this.cacheInfo.putAll(loadLargeCacheSizes(false));
            this.cacheInfo.setIgnoredPackages(ignoredApps);
        }
        if (!this.scanning) {
            // The flag is raised before the launch, so a repeated call returns false.
            this.scanning = true;
            final var packageScanTask = new PackageScanTask(this, ignoredApps);
            CommonUtils.launchNow(packageScanTask);
            return true;
        } else return false;
    }

    /**
     * Saves the large cache sizes and, at most once an hour, posts a notification about them.
     */
    public void notifyLargeCache(long appBytes, long dataBytes, long cacheBytes, long externalCacheBytes, long availableBytes, long totalBytes) {
        final var settings = RemoteSettings.INSTANCE;
        final var notifyTime = settings.getCacheEntry("LargeCache");
        // The previously stored time, written back alongside the current time before cacheInfo's
        // entries are added.
        final var time = notifyTime.getLong("");
        final var writer = new PreferenceWriter(notifyTime);
        writer.markDirty();
        writer.putLong(System.currentTimeMillis(), "");
        writer.putLong(time, "");
        final var text = new StringBuilder();
        // Each cacheInfo entry is written through EntryWriter, and the writer is synced before any
        // early return, so the sizes are saved even when notifying is off.
        this.cacheInfo.forEachEntry(new EntryWriter(text, writer));
        writer.sync(true);
        if (this.minSize <= 0 || !this.autoCleanEnabled) return;
        final var lastChecked = settings.getCacheEntry("LargeCache");
        final var lastTime = lastChecked.getLong("");
        final var now = System.currentTimeMillis();
        final String caller = PrefWnd.EXTRA_CALLER;

        // Rate limit: a stamp newer than one hour (3,600,000 ms) ends the call. A stamp 30 minutes
        // old skips, while one 61 minutes old continues.
        if (lastTime >= now - 3600000L) return;

        // get previously saved large cache list
        final var largeCache = loadLargeCacheSizes(true);
        final int count = largeCache.count;
        // With no saved large caches the method returns before stamping, so the next call checks
        // again.
        if (count <= 0) return;
        // expectedTotal is the sum of the saved sizes and is formatted into the message text.
        final var expectedTotal = CacheStats.total(largeCache);

        final var stampWriter = new PreferenceWriter(lastChecked);
        // The stamp is written before the notification is posted, so a disabled setting or a
        // failure below still waits an hour before the next attempt.
        stampWriter.putLong(now, "");
        stampWriter.sync(true);

        // notify user
        final var action = LargeCacheWnd.ACTION;
        if (PrefWnd.isNotyLargeCacheEnabled(this.context) && NotificationHelper.canNotify(this.context)) {
            final var mgr = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The title pairs the number of apps with this threshold from preferences, not with
            // the summed size.
            final var bytes = PrefWnd.getLargeCacheBytes(this.context);

            Logger2.log(this.context, "show large cache noty");

            final var totalSize = MiscUtils.formatFileSize(0, bytes, false);
            final var intent = LargeCacheWnd.buildIntent(this.context);
            final PendingIntent pendingIntent = Logger2.createPendingIntent(this.context, intent, 0);
            try {
                final var title = this.context.getString(2131886779, count, totalSize);
                final var offset = MiscUtils.formatFileSize(2, expectedTotal, false);
                final var message = this.context.getString(2131886784, offset);
                final var builder = new NotifyBuilder(this.context, ChannelIds.getChannelId(this.context, "large_cache"));
                final Notification newNoty = builder.notification;
                builder.color = FontUtils.getSecondaryTextColor(this.context);

                newNoty.icon = 2131231045;
                builder.setFlag(16);
                builder.setFlag(8);

                builder.contentText = NotifyBuilder.trimText(message);
                builder.contentTitle = NotifyBuilder.trimText(title);
                builder.contentIntent = pendingIntent;
                newNoty.when = System.currentTimeMillis();
                // The id is fixed, so a new post replaces an earlier notification with id 104
                // instead of adding another.
                mgr.notify(104, builder.build());
            } catch (Exception e) {
                // failures while posting the notification are ignored
            }
        }
    }
}
