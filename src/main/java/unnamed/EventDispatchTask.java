/*
 * Runs one of several deferred callbacks, chosen by kind, casting context and value to the types
 * that kind expects. Kinds 0 and 1 report a native ad success or failure to an AdLoader and its
 * callback. Kind 2 passes package statistics to a cache tracker's handler, 3 stores a finished
 * interstitial session, and 4 reports a failure to a listener. Any other kind stores a rewarded ad
 * on the wrapped manager and records its load time. A context or value of the wrong type for the
 * kind makes run throw ClassCastException.
 */
package unnamed;

import ads_mobile_sdk.vo1;

import android.content.SharedPreferences;
import android.content.pm.PackageStats;

public final class EventDispatchTask extends Task2 {
    public final Object context; // used to pass the context depends on the task
    /**
     * Selects the branch of run; values outside 0 to 4 fall to the default branch.
     */
    public final int kind;
    public final Object value;

    public EventDispatchTask(int kind, Object context, Object value) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdLoader adLoader = (AdLoader) context;
                vo1 nativeAd = (vo1) value;
                // The second argument is true only while more than one attempt is allowed and
                // fewer than maxAttempts have been made.
                Check.require(false, adLoader.maxAttempts > 1 && adLoader.attempts < adLoader.maxAttempts);
                adLoader.attempts++;
                nativeAd.setAdEventCallback(adLoader);
                AdCallback adCallback = adLoader.callback;
                if (adCallback != null) {
                    NativeAdBinder nativeAdBinder = new NativeAdBinder();
                    nativeAdBinder.nativeAd = nativeAd;
                    adCallback.onAdLoaded(nativeAdBinder);
                    return;
                }
                return;
            case 1:
                AdLoader adLoader2 = (AdLoader) context;
                AdError adError = (AdError) value;
                Check.require(true, false);
                // Setting attempts to maxAttempts makes the attempt condition checked in kind 0
                // false from then on.
                adLoader2.attempts = adLoader2.maxAttempts;
                AdCallback adCallback2 = adLoader2.callback;
                if (adCallback2 != null) {
                    adCallback2.onAdFailedToLoad(adError);
                }
                // With the callback cleared, a later kind 0 run on this loader skips onAdLoaded.
                adLoader2.callback = null;
                return;
            case 2:
                LargeCacheTracker largeCacheTracker = (LargeCacheTracker) context;
                largeCacheTracker.handler.process((PackageStats) value, true);
                return;
            case 3:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) context;
                SessionInfo sessionInfo = (SessionInfo) value;
                // Loading ends before listeners are told, so onLoadStateChanged(false) sees the
                // new session and load time.
                interstitialAdManager.isLoading = false;
                interstitialAdManager.sessionInfo = sessionInfo;
                interstitialAdManager.loadTime = System.currentTimeMillis();
                LoadStateListener loadStateListener = interstitialAdManager.getListener();
                if (loadStateListener != null) {
                    loadStateListener.onLoadStateChanged(false);
                }
                InterstitialAdManager.refreshAll();
                return;
            case 4:
                ((AdLoaderListener) context).onLoadFailed((AdError) value);
                return;
            default:
                HostWrapper hostWrapper = (HostWrapper) context;
                RewardedAd rewardedAd = (RewardedAd) value;
                RewardedVideoManager rewardedVideoManager = (RewardedVideoManager) hostWrapper.target;
                rewardedVideoManager.adLoader = rewardedAd;
                if (rewardedVideoManager.placementId != null) {
                    SharedPreferences.Editor edit = rewardedVideoManager.getPrefs().edit();
                    // The key is "_lalt" followed by the placement id, so placement "abc" gives
                    // "_laltabc".
                    edit.putLong("_lalt" + rewardedVideoManager.placementId, System.currentTimeMillis());
                    AdSizeFactory.applyEditor(edit);
                }
                AdBaseFragment e2 = rewardedVideoManager.listener;
                if (e2 != null) {
                    e2.onLoaded();
                    return;
                }
                return;
        }
    }
}
