/*
 * Tab for movable apps still on phone memory: the constructor sets movable true and onSdCard
 * false, initTab reads the clear-cache notification preference and sets the description and tiles,
 * and showAd shows its ad at most once per instance.
 */
package com.lorsaza.gphone.app2sd.main;

import android.os.Bundle;

import com.lorsaza.gphone.app2sd.ResDrawable;
import com.lorsaza.gphone.app2sd.ResString;
import com.lorsaza.gphone.app2sd.track.AdHelper;
import com.lorsaza.gphone.app2sd.track.Tracker;

public class OnPhoneWnd extends AppTabWnd {
    private boolean adShown;

    public OnPhoneWnd() {
        movable = true;
        onSdCard = false;
    }

    @Override
    protected final void initTab(Bundle bundle) {
        clearCacheNotification = PrefWnd.isClearCacheNotificationEnabled(this);

        descView.setText(ResString.tab_phone_desc);
        titleView.setBackgroundResource(ResDrawable.bg_title_movable_tile);
        bodyView.setBackgroundResource(ResDrawable.bg_movable_tile);
        // The page is tracked only when no bundle is passed in.
        if (bundle == null) {
            Tracker.getInstance().trackPage("/Movable");
        }
    }

    @Override
    protected final void showAd() {
        if (!adShown) {
            AdHelper.showAd(this, "/Ad/Movable");
            adShown = true;
        }
    }
}
