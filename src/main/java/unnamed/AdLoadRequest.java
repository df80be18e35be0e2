package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * One native ad load for an ad unit. The ad service is a stand-in that loads no ad: the request
 * reports to its callback, on the main thread, that no ad came, unless it was cancelled first.
 */
public final class AdLoadRequest implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String adUnitId;
    public final boolean isNative;
    /** The number of loads the request runs (TaskDispatcher counts them down). */
    public final int type;
    public AdLoadCallback callback;

    public AdLoadRequest(String adUnitId, boolean isNative, AdLoadCallback callback) {
        this.adUnitId = adUnitId;
        this.isNative = isNative;
        this.type = 1;
        this.callback = callback;
        MAIN.post(this);
    }

    /** Drops the request: its callback hears nothing. */
    public void cancel() {
        callback = null;
        MAIN.removeCallbacks(this);
    }

    @Override
    public void run() {
        AdLoadCallback target = callback;
        callback = null;
        if (target != null) {
            Log.i("AdLoadRequest", "no ad service: no ad loaded for " + adUnitId);
            target.onAdLoaded(new AdLoadError(adUnitId, "no ad service"));
        }
    }
}
