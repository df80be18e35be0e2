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
