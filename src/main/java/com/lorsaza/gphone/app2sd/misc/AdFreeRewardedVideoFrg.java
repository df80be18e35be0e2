/*
 * Works out whether the user is ad-free, can be offered a rewarded video, or has neither, and
 * hosts a view-less fragment that offers that video through a gift menu item. getAccessState
 * computes the state, and getOrAttach attaches the fragment only when that state is 1. A nested
 * manager fragment supplies the ad provider and strings. This fragment shows the gift item while
 * canShowGift holds, and once ad-free access is granted it launches the main window, deferring the
 * launch through pendingShow until resumed, even across recreation.
 */
package com.lorsaza.gphone.app2sd.misc;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AppPrefs;
import com.lorsaza.gphone.base.gab.ad.reward.blBaseAdFreeRewardedVideoFrg;

import unnamed.AdManager;
import unnamed.AdProvider;
import unnamed.AppRes;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.PackageUtils;
import unnamed.FragmentUtil;
import unnamed.SystemInfo;
import unnamed.Hashing;

public final class AdFreeRewardedVideoFrg extends blBaseAdFreeRewardedVideoFrg {

    private static final String TAG = AdFreeRewardedVideoFrg.class.getName();

    private static final String FRAGMENT_TAG = AdFreeRewardedVideoFrg.class.getName();
    /**
     * Bundle key that keeps pendingShow across recreation, so a reward granted while paused still
     * opens the main window after restore.
     */
    private static final String STATE_KEY = TAG + ".ra";

    private boolean pendingShow;
    /**
     * Whether the last onPrepareOptionsMenu made the gift item visible; refreshOptionsMenu
     * compares it with canShowGift.
     */
    private boolean giftMenuShown;

    static final class AdFreeAdProvider extends blBaseAdFreeRewardedVideoFrg.AdFreeProvider {
        AdFreeAdProvider() {
            // The device id reaches the base class only when runCount is 0; getAccessState builds
            // a provider on every call, so during that run this repeats for each call.
            if (0 == AppSettings.getInstance().runCount) {
                blBaseAdFreeRewardedVideoFrg.setDeviceId(SystemInfo.getDeviceId());
            }
        }

        @Override
        public boolean shouldShowAd() {
            final AppState appState = AppState.getInstance();
            if (appState.premium.get() || !appState.featureEnabled) {
                return false;
            }
            return true;
        }

        @Override
        public String getAdUnitId() {
            return "AD_FREE_REWARDED_AD_UNIT_ID";
        }
    }

    public static final class MyAdFreeRewardedVideoManagerFrg
            extends blBaseAdFreeRewardedVideoManagerFrg {
        @Override
        public AdProvider createAdProvider() {
            return new AdFreeAdProvider();
        }

        @Override
        public String getTitle() {
            return getString(AppRes.StringRes.lic_reward_ad_free_title);
        }

        @Override
        public String getDescription(final int delay) {
            return getString(AppRes.StringRes.lic_reward_ad_free_desc, delay);
        }

        @Override
        public String getWatchButtonText() {
            return getString(AppRes.StringRes.lic_watch_video);
        }
    }

    /**
     * Returns null unless ads are enabled and getAccessState gives 1. It then reuses the fragment
     * already registered under FRAGMENT_TAG or adds a new one without a view, so a repeated call
     * returns the existing instance.
     */
    public static AdFreeRewardedVideoFrg getOrAttach(FragmentActivity activity) {
        if (!AdManager.isEnabled()) {
            return null;
        }

        int ret = getAccessState(activity);
        AdFreeRewardedVideoFrg ours = null;
        if (ret == 1) {
            FragmentManager fm = activity.getSupportFragmentManager();
            Fragment f = fm.findFragmentByTag(FRAGMENT_TAG);
            if (!(f instanceof AdFreeRewardedVideoFrg)) {
                ours = new AdFreeRewardedVideoFrg();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(ours, FRAGMENT_TAG);
                FragmentUtil.commitTransaction(activity, ft);
            } else {
                ours = (AdFreeRewardedVideoFrg) f;
            }
        }
        return ours;
    }

    /**
     * A disabled feature gives 2. An ad-free provider gives 0 and sets appState.adFree; otherwise
     * adFree is cleared, and the result is 1 if the provider can show a rewarded video, else 2.
     */
    public static int getAccessState(Context context) {
        final AppState appState = AppState.getInstance();

        // 0: ad-free
        // 1: rewarded video can be offered
        // 2: no ad-free access
        int ret = 1;
        if (!appState.featureEnabled) {
            ret = 2;
        } else {
            // process ad free first
            AdFreeAdProvider adProvider = new AdFreeAdProvider();
            if (!isAdFree(adProvider)) {
                appState.adFree = false;
                ret = 2;
                if (adProvider.canShowRewardedVideo(context)) {
                    ret = 1;
                }
            } else {
                ret = 0;
                appState.adFree = true;
            }
        }
        // A 0 is kept only if no signature is cached or the hash code of the hashed signature
        // equals the expected constant; any other hash code lowers it to 2, while appState.adFree
        // stays true.
        if (0 == ret) {
            // The signature gate: PackageUtils' cached signature, hashed (as in AdFreeRewardedVideoWnd).
            if (PackageUtils.hasCachedSignature()) {
                final String grayLevel = Hashing.hash(PackageUtils.getSignatureBytes(context));
                switch (grayLevel.hashCode()) {
                    case 559284713:
                        // do nothing
                        break;
                    default:
                        ret = 2;
                        break;
                }
            }
        }
        return ret;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            pendingShow = savedInstanceState.getBoolean(STATE_KEY, false);
        }

        initRewardedVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the launch so the main window opens once per grant.
        if (pendingShow) {
            pendingShow = false;
            AppPrefs.launchMainWnd((Context)getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_KEY, pendingShow);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only visibility true is ever set here; giftMenuShown restarts at false on each pass and
        // becomes true only when the item exists and canShowGift holds.
        super.onPrepareOptionsMenu(menu);
        final MenuItem menuGift = menu.findItem(AppRes.IdRes.menu_gift);
        giftMenuShown = false;
        if (null != menuGift && canShowGift()) {
            menuGift.setVisible(true);
            giftMenuShown = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int menuId = item.getItemId();
        // The gift item is consumed even when there is no manager or no loaded video, so such a
        // tap does nothing instead of reaching the superclass.
        if (menuId == AppRes.IdRes.menu_gift) {
            if (null != managerFrg && managerFrg.isVideoLoaded()) {
                managerFrg.showVideo();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRewardedVideoStateChanged() {
        refreshOptionsMenu();
    }

    /**
     * Records the new ad-free state. A grant opens the main window now if resumed, otherwise it
     * sets pendingShow for onResume; a loss only updates the gift item.
     */
    @Override
    public void onAdFreeChanged(boolean adFree) {
        AppState.getInstance().adFree = adFree;
        if (adFree) {
            if (isResumed()) {
                AppPrefs.launchMainWnd((Context)getActivity());
            } else {
                pendingShow = true;
            }
        } else {
            refreshOptionsMenu();
        }
    }

    @Override
    public blBaseAdFreeRewardedVideoManagerFrg createManagerFrg() {
        return (MyAdFreeRewardedVideoManagerFrg) MyAdFreeRewardedVideoManagerFrg.findOrCreate(
                this, MyAdFreeRewardedVideoManagerFrg.class);
    }

    /**
     * The gift is offered only while rewards are enabled, the feature is on and the user is
     * neither premium nor already ad-free.
     */
    private boolean canShowGift() {
        return isRewardEnabled() && AppState.getInstance().featureEnabled
                && !AppState.getInstance().premium.get() && !AppState.getInstance().adFree;
    }

    private void refreshOptionsMenu() {
        final FragmentActivity activity = getActivity();
        if (null != activity) {
            // Rebuilding only on a mismatch spares the activity a menu recreation on every reward
            // state change.
            if (canShowGift() != giftMenuShown) {
                // re-create options menu
                activity.invalidateOptionsMenu();
            }
        }
    }
}
