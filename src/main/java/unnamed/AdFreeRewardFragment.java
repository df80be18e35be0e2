/*
 * Decides the ad-free reward state and drives the matching menu item. computeAdFreeState can load
 * remote-config limits into RewardFragmentBase's shared statics. It then checks the tracker's
 * reward time against the ad-free period, sets AppState.adFreeActive and returns 0 (active), 1
 * (reward available) or 2 (neither). The fragment finds or adds a retained Factory dialog and
 * keeps menuItemVisible in step with shouldShowMenuItem. An early ads refresh is held in
 * pendingRefresh, which survives recreation and runs in onResume.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdFreeRewardFragment extends RewardFragmentBase {
    // Constants
    public static final String  rewardStateKey = StringUtils2.concat(AdFreeRewardFragment.class.getName(), "");
    public static final String fragmentName = AdFreeRewardFragment.class.getName();

    public boolean    menuItemVisible;
    /**
     * Set when a reward arrives while mState is below 7, so that onResume performs the deferred
     * ads refresh.
     */
    public boolean pendingRefresh;

    // Functions
    public static int computeAdFreeState(Context context, boolean flag) {
        AppState state = AppState.INSTANCE;
        int i;
        // With rewards disabled the result is 2 and adFreeActive is left as it was.
        if (state.rewardEnabled.get()) {
            AdFreeRewardTracker tracker = new AdFreeRewardTracker(0);
            if (flag) {
                // Remote config
                RemoteConfigState holder = AppUtilsKt.initRemoteConfig();
                RemoteConfigClient source = (RemoteConfigClient) holder.client;
                String json = null;
                // Any failure reading the key is swallowed and json stays null, so the parse below
                // is skipped and the earlier limits stay in effect.
                if (source != null && holder.initialized)
                    try
                    {
                        json = source.getString("ad_free_reward2");
                    }
                    catch (Throwable e) { }
                if (json != null)
                    try
                    {
                        // The period check below takes the same lock, so it sees the limits change
                        // together. Only the JSONObject constructor can throw here, since optInt
                        // falls back to its default, so malformed JSON changes no limit.
                        synchronized (RewardFragmentBase.class) {
                            JSONObject obj = new JSONObject(json);
                            int session = obj.optInt("session", 40);
                            RewardFragmentBase.sessionCount = session < 0 ? 0 : session;
                            // Clamped to 0..168 hours. The default 4 becomes 4 * 3,600,000 =
                            // 14,400,000 ms.
                            int j = obj.optInt("no_reward_after_rewarded_hour", 4);
                            if (j < 0)
                                j = 0;
                            else
                            if (j > 168)
                                j = 168;
                            RewardFragmentBase.noRewardAfterRewardedMs = j * 3600000L;
                            // Clamped to 0..24 hours and kept both as hours and as milliseconds.
                            // The default 1 gives 3,600,000 ms.
                            j = obj.optInt("ad_free_period", 1);
                            if (j < 0)
                                j = 0;
                            else
                            if (j > 24)
                                j = 24;
                            RewardFragmentBase.adFreePeriodHours = j;
                            RewardFragmentBase.adFreePeriodMs = j * 3600000L;
                        }
                    }
                    catch (JSONException e) { }
            }
            // Is the ad-free period still running
            boolean active = false;
            synchronized (RewardFragmentBase.class) {
                // A reward time of 0 means there is no reward. Otherwise the window is half-open:
                // a reward at T with the 1-hour default is active until T + 3,600,000 ms,
                // exclusive. A reward time ahead of the clock counts as inactive.
                long l3 = tracker.getRewardTime(context);
                if (l3 != 0L) {
                    long l4 = System.currentTimeMillis();
                    active = l4 >= l3 && l4 < l3 + RewardFragmentBase.adFreePeriodMs;
                }
            }
            if (active) {
                state.adFreeActive.set(true);
                i = 0;
            } else {
                state.adFreeActive.set(false);
                // Outside the period, 1 means another reward can be earned and 2 means none is
                // available now.
                if (tracker.isRewardAvailable(context))
                    i = 1;
                else
                    i = 2;
            }
        } else {
            i = 2;
        }
        // A result of 0 becomes 2 when package data is loaded and the hashCode of the certificate
        // digest differs from the expected constant.
        if (i == 0 && PackageUtils.isDataLoaded() && Hashing.digest(PackageUtils.getCertificateBytes(context)).hashCode() != 559284713)
            return 2;
        return i;
    }


    /**
     * Records the new state first so that shouldShowMenuItem sees it. A reward refreshes ads at
     * once when mState is 7 or more; otherwise the refresh waits for onResume. Losing the reward
     * only invalidates the menu when the item's visibility would change.
     */
    @Override public final void onRewardStateChanged(boolean hasReward) {
        // Update current
        AppState.INSTANCE.adFreeActive.set(hasReward);
        // If have
        if(hasReward) {
            // Check show state
            if (mState >= 7)
                AdsUtils.refreshAds(getActivity());
            else
                pendingRefresh = true;
            return;
        }
        // Menu item
        Activity host = getActivity();
        if (host != null && shouldShowMenuItem() != menuItemVisible)
            host.invalidateOptionsMenu();
    }


    // Factory
    public static final class Factory extends RewardFragmentBase.BaseRewardDialog {
        /**
         * Each call returns a fresh tracker. The title getter passes localizeId as the format
         * argument of its string resource.
         */
        @Override
        public final RewardedVideoManager createRewardHandler() {
            return new AdFreeRewardTracker(0);
        }

        @Override
        public final String getTitle(int localizeId) {
            return getString(2131886515, localizeId);
        }

        @Override
        public final String getPositiveLabel() {
           return getString(2131886524);
        }

        @Override
        public final String getNegativeLabel() {
            return getString(2131886516);
        }
    }


    /**
     * Reuses an AdBaseFragment already registered under FRAG_TAG, so none is added twice.
     * Otherwise it builds a Factory reflectively, targets this fragment with request code -1 and
     * retains it. It then sets auto-close and back to false and hands the add to
     * FragmentUtil.commitSafely. Returns null when there is no activity or when reflection fails.
     */
    @Override public final Factory getRewardFragment() {
        AdBaseFragment fragment = null;
        // Get container
        FragmentActivity host = getActivity();
        if (host != null) {
            FragmentManager fm = host.getSupportFragmentManager();
            String fragmentTag = AdBaseFragment.FRAG_TAG;
            Fragment existing = fm.findFragmentByTag(fragmentTag);
            AdBaseFragment found;
            if (existing != null && existing instanceof AdBaseFragment)
                found = (AdBaseFragment) existing;
            else
                found = null;
            // Fragment instance
            if (found == null) {
                try {
                    Class localClass = Factory.class;
                    fragment = (AdBaseFragment)localClass.newInstance();
                } catch (Exception e) {
                    return (Factory)fragment;
                }
                fragment.setTargetFragment(this, -1);
                fragment.setRetainInstance(true);
                Bundle args = new Bundle();
                args.putBoolean(AdBaseFragment.KEY_ARG_AUTO_CLOSE, false);
                args.putBoolean(AdBaseFragment.KEY_ARG_BACK, false);
                fragment.setArguments(args);
                // Add to container
                FragmentManager fm1 = host.getSupportFragmentManager();
                FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(fm1);
                fragmentTransaction.addOperation(0, fragment, fragmentTag, 1);
                FragmentUtil.commitSafely(host, fragmentTransaction);
            } else {
                fragment = found;
            }
        }
        return (Factory)fragment;
    }

    // Android
    @Override public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Get id
        if (menuItem.getItemId() == R.id.action_ad_free) {
            // Is showable ad
            AdBaseFragment fragment = adFragment;
            // The ad-free item is reported as handled even when no ad can be shown.
            if (fragment != null && fragment.isAdShowable())
                adFragment.showAd();
            return true;
        }
        // Default
        return false;
    }

    @Override public final void onPrepareOptionsMenu(Menu menu) {
        // Menu item
        MenuItem menuItem = menu.findItem(R.id.action_ad_free);
        menuItemVisible = false;
        if (menuItem != null && shouldShowMenuItem()) {
            menuItem.setVisible(true);
            menuItemVisible = true;
        }
    }

    /**
     * True only with a showable ad, rewards enabled, no purchase and no ad-free period already
     * running.
     */
    public final boolean shouldShowMenuItem() {
        AdBaseFragment fragment = adFragment;
        if (fragment != null ? fragment.isAdShowable() : false) {
            AppState state = AppState.INSTANCE;
            if (state.rewardEnabled.get() && !state.purchased.get() && !state.adFreeActive.get())
                return true;
        }
        return false;
    }

    @Override public final void onResume() {
        super.onResume();
        if (pendingRefresh)
            AdsUtils.refreshAds(getActivity());
    }

    @Override public final void refreshMenu() {
        // Get instance
        Activity host = getActivity();
        // Invalidating only when visibility changes avoids rebuilding the menu on every call.
        if (host != null && shouldShowMenuItem() != menuItemVisible)
            host.invalidateOptionsMenu();
    }


    @Override public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean(rewardStateKey, pendingRefresh);
    }

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if(bundle != null)
            pendingRefresh = bundle.getBoolean(rewardStateKey, false);
        finishCreate();
    }
}
