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
            if (act instanceof HasLifecycle) {
                if (!((LifecycleTracker) ((HasLifecycle)act).getLifecycle()).state.isAtLeast(LifecycleState.STARTED)) {
                    break;
                }
            }
            final InterstitialAdManager manager = InterstitialAdManager.getInstance();
            final InterstitialHost host = (InterstitialHost) act;
            if (ContextUtils.getSettings().adsEnabled) {
                if (host != manager.getCurrentHost()) {
                    manager.pendingHosts.add(host);
                }
                if (InterstitialAdManager.canShow(act) && AdState.isReady() && !manager.loading && !manager.showing) {
                    // an ad loaded within the last hour is handed to the host right away
                    if (manager.loadedAd != null && manager.loadTime > System.currentTimeMillis() - 3600000L) {
                        host.onAdReady(true);
                        InterstitialAdManager.onAdShown();
                    } else {
                        BackgroundRunner.run(new TaskRunnable(28, manager));
                    }
                }
            }
            break;
        case 1:
            final AdsUtils adsAct = (AdsUtils) act;
            adsAct.setCount(adsAct.count + 1);
            break;
        case 2:
            BatchClearActivity.runBatchTask((BatchClearActivity) act);
            break;
        case 3:
            ItemController.dispatchBatch((BatchClearActivity) act);
            break;
        case 4:
            ItemController.dispatchBatch((BatchAppsBaseWnd) act);
            break;
        default:
            ItemController.dispatchBatch((RootFuncWnd) act);
            break;
        }//end of switch
    }

    public static boolean enabled = true;
}
