package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows the apps of a SelectionAdapter as list rows. An ad (houseAd when no other is loaded) may
 * sit at firstAdPosition and every adInterval rows after it, while showAds is set.
 */
public final class ListAppAdapter extends GridAppAdapter {
    public final int firstAdPosition;
    public final int adInterval;
    public final NativeAd houseAd;
    public FragmentActivity activity;

    public ListAppAdapter(Context context, int firstAdPosition, int adInterval, NativeAd houseAd,
            SelectionAdapter selection) {
        super(context, 1, selection, android.R.layout.simple_list_item_activated_1);
        this.firstAdPosition = firstAdPosition;
        this.adInterval = adInterval;
        this.houseAd = houseAd;
    }
}
