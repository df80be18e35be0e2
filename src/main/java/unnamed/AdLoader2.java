/*
 * Builds ad loaders for ad format 5 and picks an ad unit string for each screen class and mode.
 * The first two constructors request format 5 at once, one through the cache's loadNextItem and
 * the other through startLoading, while the third only stores mode 1. buildCacheKey returns a
 * fixed unit for mode 0, fixes format 5 only for mode 2, and hands every other mode to
 * getAdUnitId, which branches on the screen class. loadAdIfNeeded constructs a loader only when
 * ads are enabled and a non-empty unit is found.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.app2sd.wnd.ManageAllAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class AdLoader2 extends AdLoaderBase {
    public static volatile Boolean cachedState;
    /**
     * Chooses the branch in buildCacheKey. Only 0 and 2 are handled specially; any other value
     * goes through getAdUnitId.
     */
    public final byte mode;

    public AdLoader2(Context context, boolean preload, byte mode) {
        super(context, preload, 0, null);
        this.mode = mode;
        ArrayList adFormat = new ArrayList();
        // The list starts empty, so 5 is always added, the loop always finds it, and exactly one
        // cache load runs before the constructor returns.
        if (!adFormat.contains(5)) adFormat.add(5);
        Iterator iter = adFormat.iterator();
        while (iter.hasNext()) {
            if (((Number) iter.next()).intValue() == 5) {
                DisposableSubscription disposableSubscription = getOrCreateCache();
                disposableSubscription.loadNextItem();
                return;
            }
        }
    }

    public AdLoader2(Context context, int index, AdCallback listener, byte mode) {
        super(context, false, index, listener);
        this.mode = mode;
        ArrayList adFormat = new ArrayList();
        if (!adFormat.contains(5)) adFormat.add(5);
        startLoading(adFormat);
    }

    public AdLoader2(Context context, boolean preload, int index, AdCallback listener) {
        super(context, preload, index, listener);
        this.mode = (byte) 1;
    }

    @Override
    public final String buildCacheKey(Context context, Class cls, int adFormat) {
        // Example: mode 2 with adFormat 3 skips the fixed format-5 string and falls through to
        // getAdUnitId(3, cls).
        switch (mode) {
            case 0:
                return "ca-app-pub-0000000000000000/0000000000";
            case 2:
                if (adFormat == 5) return "ca-app-pub-0000000000000000/0000000000";
                return getAdUnitId(adFormat, cls);
            default:
                return getAdUnitId(adFormat, cls);
        }
    }

    public static String getAdUnitId(int adFormat, Class clazz) {
        Random random = RandomHolder.random;
        // AlertBuilder.get(); // the app getter (value unused), held nowhere under this name
        if (adFormat == 5) {
            // IntentExtras2 matches any subclass through isAssignableFrom, but MoveAppsWnd and
            // ManageAllAppsWnd match only their exact class.
            if (IntentExtras2.class.isAssignableFrom(clazz)
                    || MoveAppsWnd.class.equals(clazz)
                    || ManageAllAppsWnd.class.equals(clazz)) {
                return "ca-app-pub-0000000000000000/0000000000";
            }
            if (ClearCacheWnd.class.isAssignableFrom(clazz)
                    || BatchAppsWnd.class.isAssignableFrom(clazz)
                    || RootFuncWnd.class.equals(clazz)) {
                return "ca-app-pub-0000000000000000/0000000000";
            }
            return "ca-app-pub-0000000000000000/0000000000";
        }
        // Any format other than 5 skips the class checks.
        return "ca-app-pub-0000000000000000/0000000000";
    }

    public static void loadAdIfNeeded(AdFragmentBase adFragmentBase) {
        // The unit is looked up for format 5 with the fragment's runtime class, so a subclass can
        // land in a different branch than its parent.
        if (AdManager.adsEnabled() && !TextUtils.isEmpty(getAdUnitId(5, adFragmentBase.getClass()))) {
            new AdLoader2(adFragmentBase, false, (byte) 1);
        }
    }
}
