package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdLoaderListener extends AdLoaderBase
    implements AdLoadCallback, AdEventListener {

    public AdLoaderListener(Context context, BannerLoader bannerLoader) {
        super(context, bannerLoader);
    }

    @Override
    public void onAdFailedToLoad(AdError paramAdError) {
        Context context = (Context)contextRef.get();
        if (context != null) {
            if ((context instanceof Activity)) {
                ((Activity)context).runOnUiThread(new FailureTask(1, this, paramAdError));
                return;
            }
            MainThread.INSTANCE.post(new EventDispatchTask(4, this, paramAdError));
        }
    }

    /** The failed load, on the main thread (EventDispatchTask kind 4). */
    public void onLoadFailed(AdError error) {
        // Its handling is nowhere in the tree: nothing more is done.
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
