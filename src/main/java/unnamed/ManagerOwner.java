package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The owner of one ad unit (AdFrequencyGate: the interstitial and the rewarded unit): its unit id,
 * format and tag, whether an ad of it may be loaded or shown now, when one was last shown and
 * rewarded, and the controller that loads and shows its ads. Owners of the same class and tag
 * share one load state in managers (TypedHolder.buildCacheKey). ConsentFragment and
 * AdFreeRewardedVideoWnd name this class AdCacheRegistry.
 * <p>
 * The times are kept in the rewarded video manager's preferences, under the key prefix and the
 * unit id: "_lsadt" a loaded ad taken (ConsentFragment.saveTimestampAndCheck), "_lart" a load
 * attempt (RewardedVideoManager.startLoad), "_lsat" an ad shown (onShowStarted), "_lrt" a reward.
 */
public abstract class ManagerOwner {
    /** The shared load state of each owner class and tag, by TypedHolder.buildCacheKey. */
    public static final HashMap managers = new HashMap();

    private static SharedPreferences prefs;

    /** The fragment told about this owner's ad while it loads and shows one (ConsentFragment). */
    public ConsentFragment listener;
    /** The controller that loads and shows this owner's ads; null until one is given. */
    public AdController2 controller;
    /** The key this owner's ads are loaded under, once bound (see buildKey). */
    public String adKey;
    /** The two flags of the fragment's arguments (ConsentFragment.KEY_FLAG_A, KEY_FLAG_B). */
    public boolean flagA;
    public boolean flagB;
    /** Whether the shared load state stays when no window uses it any more. */
    public boolean preload;
    public boolean sticky;

    public abstract String getAdUnitId();

    public abstract int getFormat();

    /** Whether an ad of this unit may be shown now. */
    public abstract boolean shouldShow(Context context);

    /** The preferences the ad times are kept in (mode 0 is Context.MODE_PRIVATE). */
    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = ContextUtils.getContext().getSharedPreferences("rewarded_video_mgr_v2", 0);
        }
        return prefs;
    }

    /** Stamps the time the ad of tag (its unit id) starts to show. */
    public static void onShowStarted(String tag) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong("_lsat" + tag, System.currentTimeMillis());
        editor.apply();
    }

    /** The tag this owner's ads are shown under: its unit id. */
    public String getAdTag() {
        return getAdUnitId();
    }

    /** The key an ad of this unit loads under: its unit id. */
    public String buildKey() {
        return getAdUnitId();
    }

    public AdController2 getController() {
        return controller;
    }

    /** Whether a load may start now: only while an ad may be shown. */
    public boolean canLoad(Context context) {
        return shouldShow(context);
    }

    /** Whether an ad of this unit is available to the user now; the same as shouldShow. */
    public boolean isAvailable(Context context) {
        return shouldShow(context);
    }

    /** When an ad of this unit was last shown; 0 when never. */
    public long getLastShownTime(Context context) {
        return getPrefs().getLong("_lsat" + getAdUnitId(), 0L);
    }

    /** When this unit's ad last earned a reward; 0 when never. */
    public long getLastRewardedAt(Context context) {
        return getPrefs().getLong("_lrt" + getAdUnitId(), 0L);
    }
}
