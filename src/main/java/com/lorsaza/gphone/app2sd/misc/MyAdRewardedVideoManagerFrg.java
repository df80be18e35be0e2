/*
 * Manages a rewarded video, logged under the clear_cache label, for non-premium users with the
 * feature enabled who have run the app more than ten times. showRewardDialog offers three buttons:
 * upgrade, watch a video or cancel. The dialog reports the chosen button back through the listener
 * methods, and each of them logs an analytics event. Upgrade then opens the license window, watch
 * starts the video, and cancel does nothing more.
 */
package com.lorsaza.gphone.app2sd.misc;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.ad.reward.blBaseAdRewardVideoAlertDlgFrg;
import com.lorsaza.gphone.base.gab.ad.reward.blBaseAdRewardedVideoManagerFrg;

import unnamed.Analytics;
import unnamed.AppRes;
import unnamed.AppState;
import unnamed.AdProvider;

public final class MyAdRewardedVideoManagerFrg
        extends blBaseAdRewardedVideoManagerFrg
        implements blBaseAdRewardVideoAlertDlgFrg.OnButtonClickListener {

    private static final String DIALOG_TAG = MyAdRewardedVideoManagerFrg.class.getName() + ".dlg";

    static final class RewardAdProvider extends AdProvider {
        @Override
        public boolean shouldShow(final Context context) {
            final AppState appState = AppState.getInstance();
            if (appState.premium.get() || !appState.featureEnabled) {
                return false;
            }
            // A run count of 10 still returns false; eligibility starts at 11.
            return PrefWnd.getRunCount(context) > 10;
        }

        @Override
        public String getAdUnitId() {
            return "CLEAR_CACHE_REWARDED_AD_UNIT_ID";
        }
    }

    @Override
    public AdProvider createAdProvider() {
        return new RewardAdProvider();
    }

    /**
     * The display is logged before the dialog is shown; the return value is whatever the base
     * dialog's show reports.
     */
    @Override
    public boolean showRewardDialog() {
        final FragmentActivity activity = getActivity();
        Analytics.getInstance().logEvent(activity, "reward_ad", "clear_cache", "show_dlg", 1L);
        return blBaseAdRewardVideoAlertDlgFrg.show(MyAdRewardedVideoManagerFrg.this, DIALOG_TAG,
                getString(AppRes.StringRes.lic_pro_only),
                getString(AppRes.StringRes.lic_reward_video_ad_desc),
                getString(AppRes.StringRes.lic_btn_upgrade),
                getString(AppRes.StringRes.lic_watch_video),
                getString(android.R.string.cancel));
    }

    /**
     * Returns the instance attached to the activity, creating it there on first use.
     */
    public static MyAdRewardedVideoManagerFrg getInstance(final FragmentActivity activity) {
        return (MyAdRewardedVideoManagerFrg) findOrCreate(activity,
                MyAdRewardedVideoManagerFrg.class);
    }

    @Override
    public void onPurchaseClicked(final String tag) {
        final FragmentActivity activity = getActivity();
        // A null activity means the fragment is detached, so the click is dropped; the tag check
        // below ignores clicks from dialogs shown under other tags.
        if (null == activity) {
            return;
        }

        if (tag.equals(DIALOG_TAG)) {
            Analytics.getInstance().logEvent(activity, "reward_ad", "clear_cache", "purchase", 1L);
            LicWnd.start((Context) activity);
        }
    }

    @Override
    public void onWatchClicked(final String tag) {
        final FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }

        if (tag.equals(DIALOG_TAG)) {
            Analytics.getInstance().logEvent(activity, "reward_ad", "clear_cache", "watch", 1L);
            showRewardedVideo();
        }
    }

    /**
     * Cancelling only records the event; no window or video is started.
     */
    @Override
    public void onCancelClicked(final String tag) {
        final FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }

        if (tag.equals(DIALOG_TAG)) {
            Analytics.getInstance().logEvent(activity, "reward_ad", "clear_cache", "cancel", 1L);
        }
    }
}
