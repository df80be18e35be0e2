/*
 * Shows a dialog fragment holding a 300x250 AdMob ad with an OK button. show passes the class,
 * tag, ad unit and OK label to the base showDialog, which calls createAdView to build the ad
 * inside the dialog's root view, and onCreate applies the app's current theme style.
 */
package com.lorsaza.gphone.app2sd.misc;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.gab.ad.blBaseAdMob300x250AlertDlgFrg;

import unnamed.AdMobView;
import unnamed.AdTheme;
import unnamed.AdView;
import unnamed.DeviceUtils;
import unnamed.SystemInfo;
import unnamed.ThemeUtil;

public final class AdMob300x250AlertDlgFrg extends blBaseAdMob300x250AlertDlgFrg {

    private static final String TAG = AdMob300x250AlertDlgFrg.class.getName();

    public static void show(FragmentActivity parent, String adUnitId) {
        final String okText = parent.getString(android.R.string.ok);
        showDialog(AdMob300x250AlertDlgFrg.class, parent, TAG, adUnitId, okText);
    }

    @Override
    public AdView createAdView(Activity activity, ViewGroup rootView) {
        // On tablets, the ad gets an AdTheme built from the locale as context keywords and a dark
        // or light label that matches the activity's theme; other devices get the default view.
        if (DeviceUtils.isTablet()) {
            final String contextKeywords = SystemInfo.getLocale();
            return new AdMobView(activity, rootView, new AdTheme(activity, contextKeywords,
                    ThemeUtil.isDarkTheme(activity) ? "dark_theme" : "light_theme"));
        }
        return new AdMobView(activity, rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme style is handed to the base class's onCreateWithTheme in place of a plain
        // super.onCreate.
        super.onCreateWithTheme(savedInstanceState, ThemeUtil.getThemeStyle(getActivity()));
    }
}
