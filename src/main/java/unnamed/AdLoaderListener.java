package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A banner's load callback (BannerLoader). Its base in the first commit shares its name with the
 * native ad loader's (AdLoaderBase), which has neither this constructor nor contextRef: the
 * context it reads is held here. AdLoadCallback is the ads load callback AdLoadListener.
 */
public final class AdLoaderListener
    implements AdLoadListener, AdEventListener, BannerAdListener {
    public final WeakReference contextRef;
    public final BannerLoader bannerLoader;

    public AdLoaderListener(Context context, BannerLoader bannerLoader) {
        this.contextRef = new WeakReference(context);
        this.bannerLoader = bannerLoader;
    }

    @Override
    public void onAdFailedToLoad(AdError paramAdError) {
        Context context = (Context)contextRef.get();
        if (context != null) {
            if ((context instanceof Activity)) {
                // FailureTask kind 1 is the same failure report EventDispatchTask kind 4 runs.
                ((Activity)context).runOnUiThread(new EventDispatchTask(4, this, paramAdError));
                return;
            }
            MainThread.INSTANCE.post(new EventDispatchTask(4, this, paramAdError));
        }
    }

    /** The failed load, on the main thread (EventDispatchTask kind 4). */
    public void onLoadFailed(AdError error) {
        // Its handling is nowhere in the tree: nothing more is done.
    }

    /**
     * The loaded banner, on the main thread (SuccessTask kind 4, SuccessRunnable kind 7): a native
     * banner view, added hidden by BannerLoader, is shown now that its ad is there.
     */
    public void onLoaded() {
        NativeBannerAdHost view = bannerLoader.currentView;
        if (view instanceof View) {
            ((View) view).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoaded(Object paramObject) {
        AdInstance ad = (AdInstance)paramObject;
        Context ctx = (Context)contextRef.get();
        if (ctx != null) {
            if ((ctx instanceof Activity)) {
                ((Activity)ctx).runOnUiThread(new SuccessTask(4, this));
            }
            else
            {
                MainThread.INSTANCE.post(new SuccessRunnable(7, this));
            }
            ad.setAdEventCallback(new WidgetRefresher(12));
        }
    }
}
