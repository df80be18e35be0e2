package com.lorsaza.gphone.app2sd.wnd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.LargeCacheTracker;
import unnamed.StatusController;

/**
 * The large-cache list: the apps whose cache passed the large-cache size at the last size check
 * (LargeCacheTracker), less the apps on the clear-cache ignore list, shown in ClearAppsCacheWnd
 * with their cache sizes so they can be cleared. The main windows' menu, the clear-cache tile,
 * shortcut and widget (through the main window's action 2) and the large-cache notice open it.
 */
public final class LargeCacheWnd {
    public static final String ACTION = LargeCacheWnd.class.getName() + ".a";
    public static final String EXTRA_CALLER = LargeCacheWnd.class.getName() + ".c";
    public static final String notificationKey = "large_cache";

    private LargeCacheWnd() {
    }

    /**
     * Large caches are tracked where LargeCacheTracker tracks them: on emulated external storage.
     */
    public static boolean isEnabled() {
        return PrefWnd.isStorageEmulated();
    }

    public static Intent createIntent(Context context) {
        final StatusController sizes = LargeCacheTracker.loadLargeCacheSizes(true);
        final int count = sizes.count;
        final String[] pkgNames = new String[count];
        final long[] cacheSizes = new long[count];
        for (int i = 0; i < count; ++i) {
            pkgNames[i] = sizes.keyAt(i);
            cacheSizes[i] = sizes.valueAt(i);
        }
        final Intent intent = new Intent(context, ClearAppsCacheWnd.class);
        intent.putExtra(ClearAppsCacheWnd.EXTRA_PKG_NAMES, pkgNames);
        intent.putExtra(ClearAppsCacheWnd.EXTRA_CACHE_SIZES, cacheSizes);
        return intent;
    }

    public static Intent buildIntent(Context context) {
        return createIntent(context);
    }

    public static void start(Activity activity) {
        activity.startActivity(createIntent(activity));
    }

    public static void open(Activity activity) {
        start(activity);
    }

    public static void startWnd(Activity activity) {
        start(activity);
    }

    public static void launch(Activity activity) {
        start(activity);
    }
}
