package unnamed;

import android.app.Activity;

import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;

/**
 * Shows the interstitial on the activity it was made for, once that window is still live when
 * the task runs. needsInit stays true until the first task creates the manager.
 */
public abstract class AdDisplayBase extends WeakActivityRunnable {
    public static boolean needsInit = true;

    public AdDisplayBase(Activity activity) {
        super(activity);
    }

    @Override
    public void onActivity(Activity activity) {
        AdInterstitialManager.GetInstance().showInterstitial(activity);
    }
}
