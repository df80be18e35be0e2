package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

/**
 * The app's banner ad view in a container. The ads SDK is not part of this build (no ad service):
 * no ad loads, the container stays empty, and the view says so in the log.
 */
public final class AdMobView implements AdView {
    private static final String TAG = "AdMobView";

    public final Activity activity;
    public final ViewGroup container;
    public final AdTheme theme;

    public AdMobView(Activity activity, ViewGroup container) {
        this(activity, container, null);
    }

    public AdMobView(Activity activity, ViewGroup container, AdTheme theme) {
        this.activity = activity;
        this.container = container;
        this.theme = theme;
        Log.i(TAG, "no ad service in this build: the banner loads no ad");
    }
}
