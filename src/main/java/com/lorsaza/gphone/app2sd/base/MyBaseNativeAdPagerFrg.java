/*
 * Abstract pager-fragment base that fills in its parent's ad hooks and trims the options menu.
 * Instead of a served ad, it supplies a holder whose label, tinted icon and click all lead to the
 * "more apps" page. The menu is switched on in onCreate. onPrepareOptionsMenu then hides every
 * item whose id is not one of four ids. onOptionsItemSelected sends purchase and licence to the
 * licence window, sends more apps to PrefWnd, and leaves the rest to the parent.
 */
package com.lorsaza.gphone.app2sd.base;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.base.NativeAds.Pager.blBaseNativeAdPagerFrg;

import unnamed.DisplayUtils;
import unnamed.MainApplication;
import unnamed.NativeAdHolder;
import com.lorsaza.gphone.app2sd.R;
import unnamed.ThemeColors;

public abstract class MyBaseNativeAdPagerFrg extends blBaseNativeAdPagerFrg {
    @Override
    public final String getAdUnitId() {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    }

    @Override
    public final NativeAdHolder createAdHolder() {
        return new AdPlaceholderHolder();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableOptionsMenu();
    }

    // Placeholder shown in the ad slot; a click opens the "more apps" page.
    static final class AdPlaceholderHolder extends NativeAdHolder implements View.OnClickListener {
        private AdPlaceholderHolder() {
        }

        @Override
        public final String getAdLabel() {
            // Read from the application's resources, so the label does not depend on any attached
            // fragment.
            return MainApplication.getInstance().getResources().getString(R.string.ad_default);
        }

        @Override
        public final void bindAdIcon(ImageView iconView) {
            Context context = MainApplication.getInstance();
            Drawable icon = context.getResources().getDrawable(R.drawable.ic_action_more_apps);
            if (icon != null) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                Drawable tinted = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(tinted, ThemeColors.getTintColor(context));
                DrawableCompat.setTintMode(tinted, PorterDuff.Mode.SRC_IN);
                // The bounds are a 40 dp square, rounded to whole pixels.
                int whice = DisplayUtils.dpToPxRounded(40);
                tinted.setBounds(0, 0, whice, whice);
            }
            iconView.setImageDrawable(icon);
        }

        @Override
        public final void onClick(View v) {
            PrefWnd.showMoreApps(MainApplication.getInstance());
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        int cnt = menu.size();
        for (int ix = 0; ix < cnt; ++ix) {
            MenuItem item = menu.getItem(ix);
            int miId = item.getItemId();
            // An item stays visible only if its id is one of these four; the count is read once,
            // which holds because the loop only hides items and removes none.
            if (miId != R.id.menu_help && miId != R.id.menu_more_apps &&
                    miId != R.id.menu_view_lic && miId != R.id.menu_purchase) {
                item.setVisible(false);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity act = h_();
        switch (item.getItemId()) {
            // Purchase and licence items both open the same licence window; anything else, help
            // included, falls through to the parent.
            case R.id.menu_purchase:
            case R.id.menu_view_lic:
                LicWnd.show((Context) act);
                return true;
            case R.id.menu_more_apps:
                PrefWnd.showMoreApps(act);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
