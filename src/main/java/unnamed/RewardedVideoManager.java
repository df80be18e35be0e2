/*
 * Base class for rewarded-video managers. It loads a rewarded ad while keeping a listener
 * informed, and stores timing values in one SharedPreferences file. When prefsLoaded is set,
 * startLoad only reports a skip. Otherwise it notifies the listener, builds an AdRequest with
 * empty targeting collections, records the load time under the ad unit id and starts the load with
 * a HostWrapper callback. Subclasses supply isEnabled and the key prefix that getLastRewardTime
 * reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class RewardedVideoManager {
    public boolean canLoad;
    public boolean canShow = true;
    public boolean cancelRequested;
    public boolean prefsLoaded;
    public String adUnitId;
    public RewardedAd adLoader;
    public SharedPreferences prefs;
    public AdBaseFragment listener;

    public RewardedVideoManager() {
        // Runs before any getPrefs call, which obtains its context from ContextUtils.getContext.
        ContextUtils.initialize();
        canLoad = true;
    }

    public abstract boolean isEnabled(Context context);
    public abstract String getPrefix();

    public final long getLastRewardTime(Context context) {
        // Key is "_lrt" followed by the subclass prefix; the result is 0 when nothing has been
        // stored.
        return getPrefs().getLong("_lrt".concat(getPrefix()), 0L);
    }

    public static void startLoad(RewardedVideoManager manager, String source) {
        if (!manager.prefsLoaded) {
            boolean managedByListener = false;
            try {
                manager.cancelRequested = false;
                AdBaseFragment listener = manager.listener;

                if (listener != null) {
                    listener.onLoadStart();
                    // Records that onLoadStart was sent, so the catch block reports onLoadFailed
                    // after a start and onLoadSkipped if the failure came before it.
                    managedByListener = true;
                }

                LinkedHashSet keywordsSet = new LinkedHashSet();
                LinkedHashMap networkExtras = new LinkedHashMap();
                Bundle metadata = new Bundle();
                HashSet categoryIds = new HashSet();
                HashSet labels = new HashSet();
                LinkedHashMap customTargeting = new LinkedHashMap();

                AdRequest request = new AdRequest(
                        source,
                        keywordsSet,
                        null,
                        networkExtras,
                        metadata,
                        categoryIds,
                        labels,
                        customTargeting,
                        null
                );

                // Without an ad unit id, no load timestamp is written; otherwise the current time
                // in milliseconds goes under "_lart" plus the id.
                if (manager.adUnitId != null) {
                    SharedPreferences.Editor editor = manager.getPrefs().edit();
                    editor.putLong("_lart" + manager.adUnitId, System.currentTimeMillis());
                    AdSizeFactory.applyEditor(editor);
                }

                // The load starts last, so any exception thrown earlier in the method never begins
                // a load.
                RewardedAd.loadRewardedAd(request, new HostWrapper(28, manager));

            } catch (Throwable e) {
                AdBaseFragment listener = manager.listener;
                if (listener != null) {
                    if (managedByListener) {
                        listener.onLoadFailed();
                    } else {
                        listener.onLoadSkipped();
                    }

                    return;
                }
                return;
            }

        } else {
            AdBaseFragment listener = manager.listener;
            if (listener != null) {
                listener.onLoadSkipped();
            }
        }
    }

    public final SharedPreferences getPrefs() {
        // Created on first call and cached; mode 0 is Context.MODE_PRIVATE.
        if (this.prefs == null) {
            this.prefs = ContextUtils.getContext().getSharedPreferences("rewarded_video_mgr_v2", 0);
        }

        return this.prefs;
    }

}
