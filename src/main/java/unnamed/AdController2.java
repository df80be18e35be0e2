/*
 * Contract for loading an ad unit, checking and showing it on an activity, and querying its state.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public interface AdController2 {
    void loadAd(Context context, String unitId, AdLoadListener adLoadListener);
    boolean canHandle(FragmentActivity activity);
    void showAd(FragmentActivity activity);
    boolean isReady();
    boolean isShowing();
}
