package unnamed;

import android.app.Activity;

import com.lorsaza.gphone.app2sd.root.RootFuncWnd;

/**
 * Runs one of several actions for an activity, chosen by kind.
 */
public final class LifecycleDispatcher extends ActivityCallback {

    public final int kind;

    public LifecycleDispatcher(Activity act, int type) {
        super(act);
        this.kind = type;
    }

    @Override
    public final void dispatch(Activity act) {
        switch (kind) {
        case 0:
            // This kind was written against another version of InterstitialAdManager; its names
            // are joined to the manager's: the window is one of its callbacks (Callback3).
            if (act instanceof androidx.lifecycle.LifecycleOwner) {
                if (!((androidx.lifecycle.LifecycleOwner) act).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                    break;
                }
            }
            final InterstitialAdManager manager = InterstitialAdManager.getInstance();
            final Callback3 host = (Callback3) act;
            if (AdManager.adsEnabled()) {
                if (host != manager.getLastCallback()) {
                    manager.callbacks.add(host);
                }
                if (InterstitialAdManager.shouldShowAd(act) && AdManager.isReady() && !manager.loading && !manager.showing) {
                    // an ad loaded within the last hour is handed to the host right away
                    if (manager.loadedAd != null && manager.lastLoadTime > System.currentTimeMillis() - 3600000L) {
                        host.onStateChanged(true);
                        InterstitialAdManager.onAdShown();
                    } else {
                        manager.loadAdFor((androidx.fragment.app.FragmentActivity) act);
                    }
                }
            }
            break;
        case 1:
            // Constructed nowhere in the tree, and its window type (a counter's count/setCount) is
            // held nowhere (AdsUtils here is the start extras' holder): its lines stay as comments.
            // final AdsUtils adsAct = (AdsUtils) act;
            // adsAct.setCount(adsAct.count + 1);
            break;
        // kinds 2 and 3: only BatchClearActivity builds it, and BatchClearActivity (the older copy of ClearCacheWnd) stays out of the build
        // case 2:
            // BatchClearActivity.runBatchTask((BatchClearActivity) act);
            // break;
        // case 3:
            // ItemController.dispatchBatch((BatchClearActivity) act);
            // break;
        case 4:
            // kind 4: only BatchAppsBaseWnd (the older batch-window base) builds it, and it stays out of the build
            // ItemController.dispatchBatch((BatchAppsBaseWnd) act);
            break;
        default:
            ItemController.dispatchBatch((RootFuncWnd) act);
            break;
        }//end of switch
    }

    public static boolean enabled = true;
}
