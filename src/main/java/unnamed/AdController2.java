package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Loads an ad unit, shows it in a FragmentActivity, and reports readiness and showing state.
 */
public interface AdController2 {
    void loadAd(Context context, String unitId, AdLoadListener adLoadListener);
    boolean canHandle(FragmentActivity activity);
    void showAd(FragmentActivity activity);
    boolean isReady();
    boolean isShowing();

    /** Whether the controller is done with its ad: none is loaded and none is on screen. */
    default boolean isFinished() {
        return !isReady() && !isShowing();
    }
}
