package unnamed;

// import ads_mobile_sdk.vo1;

import android.content.SharedPreferences;
import android.content.pm.PackageStats;

public final class EventDispatchTask extends Task2 {
    public final Object context; // used to pass the context depends on the task
    public final int kind;
    public final Object value;

    public EventDispatchTask(int kind, Object context, Object value) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    @Override
    public final void run() {
        // kind selects the action and the types expected in context and value. A mismatched pair
        // throws ClassCastException.
        switch (kind) {
            case 0:
                // Kinds 0 and 1 (a native ad loader's load and failure) are constructed nowhere in
                // the tree and need classes held nowhere (AdLoader, Check, the ads SDK's vo1):
                // their lines stay as comments.
                // AdLoader adLoader = (AdLoader) context;
                // vo1 nativeAd = (vo1) value;
                // Check.require(false, adLoader.maxAttempts > 1 && adLoader.attempts < adLoader.maxAttempts);
                // // Counts this load as one attempt before the ad reaches the callback.
                // adLoader.attempts++;
                // // The loader becomes the ad's event callback before the load is reported.
                // nativeAd.setAdEventCallback(adLoader);
                // AdCallback adCallback = adLoader.callback;
                // if (adCallback != null) {
                //     NativeAdBinder nativeAdBinder = new NativeAdBinder();
                //     nativeAdBinder.nativeAd = nativeAd;
                //     adCallback.onAdLoaded(nativeAdBinder);
                //     return;
                // }
                // return;
                return;
            case 1:
                // AdLoader adLoader2 = (AdLoader) context;
                // AdError adError = (AdError) value;
                // Check.require(true, false);
                // // Raising attempts to maxAttempts means the attempts < maxAttempts condition
                // // checked on success no longer holds.
                // adLoader2.attempts = adLoader2.maxAttempts;
                // AdCallback adCallback2 = adLoader2.callback;
                // if (adCallback2 != null) {
                //     adCallback2.onAdFailedToLoad(adError);
                // }
                // // The callback is cleared after one failure report, so later results on this
                // // loader reach no callback.
                // adLoader2.callback = null;
                // return;
                return;
            case 2:
                LargeCacheTracker largeCacheTracker = (LargeCacheTracker) context;
                // kind 2: nothing constructs it; its body needs the stats listener's onGetStatsCompleted (DialogBuilderHolder kind 4), held nowhere
                // largeCacheTracker.handler.onGetStatsCompleted((PackageStats) value, true);
                return;
            case 3:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) context;
                InterstitialAd sessionInfo = (InterstitialAd) value;
                // The loading flag is cleared and the load time stamped before the listener hears
                // of the change.
                interstitialAdManager.loading = false;
                interstitialAdManager.loadedAd = sessionInfo;
                interstitialAdManager.lastLoadTime = System.currentTimeMillis();
                Callback3 loadStateListener = interstitialAdManager.getLastCallback();
                if (loadStateListener != null) {
                    loadStateListener.onStateChanged(false);
                }
                InterstitialAdManager.loadAd();
                return;
            case 4:
                ((AdLoaderListener) context).onLoadFailed((AdError) value);
                return;
            default:
                // Any kind other than 0 to 4 lands here. It expects a HostWrapper whose target is
                // a RewardedVideoManager.
                HostWrapper hostWrapper = (HostWrapper) context;
                RewardedAd rewardedAd = (RewardedAd) value;
                RewardedVideoManager rewardedVideoManager = (RewardedVideoManager) hostWrapper.target;
                rewardedVideoManager.adLoader = rewardedAd;
                if (rewardedVideoManager.adUnitId != null) {
                    SharedPreferences.Editor edit = rewardedVideoManager.getPrefs().edit();
                    // The last load time is stored per ad unit under "_lalt" plus the ad unit ID.
                    // It is skipped when no ad unit ID is set.
                    edit.putLong("_lalt" + rewardedVideoManager.adUnitId, System.currentTimeMillis());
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
