/*
 * Tab for apps that stay on the phone and cannot be moved: the constructor sets the shared movable
 * and onSdCard flags to false, initTab sets the description, tiles and empty-list text, and showAd
 * shows its ad at most once per instance.
 */
package com.lorsaza.gphone.app2sd.main;

import android.os.Bundle;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.ResDrawable;
import com.lorsaza.gphone.app2sd.ResId;
import com.lorsaza.gphone.app2sd.ResString;
import com.lorsaza.gphone.app2sd.track.AdHelper;
import com.lorsaza.gphone.app2sd.track.Tracker;

public class NoMoveWnd extends AppTabWnd {
    private boolean adShown;

    public NoMoveWnd() {
        movable = false;
        onSdCard = false;
    }

    @Override
    protected final void initTab(Bundle bundle) {
        descView.setText(ResString.tab_nomove_desc);
        titleView.setBackgroundResource(ResDrawable.bg_title_phoneonly_tile);
        bodyView.setBackgroundResource(ResDrawable.bg_phoneonly_tile);
        ((TextView) findViewById(ResId.empty))
                .setText(ResString.no_installed_apps);

        // The page is tracked only when no bundle is passed in.
        if (bundle == null) {
            Tracker.getInstance().trackPage("/PhoneOnly");
        }
    }

    @Override
    protected final void showAd() {
        // adShown keeps repeated showAd calls from loading the ad again.
        if (!adShown) {
            AdHelper.showAd(this, "/Ad/PhoneOnly");
            adShown = true;
        }
    }
}
