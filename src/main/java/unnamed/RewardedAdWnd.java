/*
 * An abstract full-screen window that hosts a rewarded ad and reports the outcome as its activity
 * result: 3 once a reward is earned, 2 for other exits such as a missing fragment, load errors,
 * dismissal, failure to show or a load timeout. onCreate sets result 2 up front, attaches the
 * reward-state fragment and closes at once if none comes back. AdEventListener callbacks then
 * drive the window, with handler message 100 armed 5000 ms after a load starts and cleared when
 * the ad loads or errors. onStart also finishes with 3 when the reward was already granted and its
 * controller is gone or done.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import com.lorsaza.gphone.app2sd.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public abstract class RewardedAdWnd extends blBaseGgFrgWnd implements AdEventListener {
    public static int maxRewards = 1;
    /**
     * All three durations are in milliseconds: 86,400,000 ms is 24 hours, expiryMillis is seven
     * days and cooldownMillis is one hour.
     */
    public static long rewardIntervalMillis = 86400000L;
    public static long expiryMillis = 604800000L;
    public static long cooldownMillis = 1 * 3600000L;
    public boolean finishing;
    public AdFreeRewardedVideoWnd.AdFreeAdFactory rewardState;
    public AppActionHandler handler;

    @Override
    public final AdManager CreateAdManager() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Result 2 is the default, so closing by any path that sets no result of its own still
        // reports no reward.
        this.setResult(2);
        FrameLayout layout = new FrameLayout(this);
        this.setContentView(layout);
        // The bottom inset is applied only when the transparent navigation bar was set up and the
        // device reports a nonzero navigation bar height.
        if (this.ShowTransparentNavigationBar(layout, layout) && NavigationBarCheck.getHeight(this) != 0) {
            ActivityResultUtil.applyBottomInset(this, 0);
        }

        this.handler = new AppActionHandler(this, true, (byte) 3);
        this.rewardState = (AdFreeRewardedVideoWnd.AdFreeAdFactory) ConsentFragment.attachFragment(
                (AdFreeRewardedVideoWnd) this, AdFreeRewardedVideoWnd.AdFreeAdFactory.class, false);
        // Without the fragment there is no reward state to track, so the window closes with result
        // 2 right away.
        if (null == rewardState) {
            setResult(2);
            finish();
        }
        this.SetBackPressToCloseWndDisabled(true);
    }

    @Override
    public final void onDestroy() {
        this.rewardState = null;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        AdFreeRewardedVideoWnd.AdFreeAdFactory rs = this.rewardState;
        // On returning to the window, a reward already granted whose controller is null or
        // finished leaves nothing to show, so it closes with result 3.
        if (rs != null && rs.isRewarded()) {
            AdController2 r = rewardState.consentManager.controller;
            if (r == null || r.isFinished()) {
                setResult(3);
                finish();
            }
        }
    }

    @Override
    public final void onAdEvent(int reason, String msg) {
    }

    @Override
    public final void onAdLoadStarted() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(100);
            // Clearing first keeps a single pending timeout, restarting the 5000 ms window on each
            // new load start.
            handler.sendEmptyMessageDelayed(100, 5000L);
        }
    }

    @Override
    public final void onAdFailedToShow() {
        this.onAdError();
    }

    @Override
    public final void onAdLoaded() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(100);
        }

        // The check runs only while not finishing, with reward state present and pauseCount zero;
        // if saveTimestampAndCheck returns false, the window closes with result 2.
        if (!this.finishing && this.rewardState != null && this.rewardState.pauseCount == 0) {
            if (!this.rewardState.saveTimestampAndCheck()) {
                this.setResult(2);
                this.finish();
            }
        }
    }

    @Override
    public final void onAdError() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(100);
        }

        this.setResult(2);
        this.finish();
    }

    @Override
    public final void onAdLoadFailed() {
        this.onAdError();
    }

    @Override
    public final void onRewardEarned() {
        // Result 3 is the only success code and replaces the default 2 set in onCreate.
        this.setResult(3);
        this.finish();
    }

    /**
     * The ad did not load in time (AppActionHandler's message 100, 5000 ms after the load
     * started): the window closes with result 2, like every other early exit.
     */
    public final void closeNow() {
        this.setResult(2);
        this.finish();
    }

    @Override
    public final void onAdDismissed() {
        this.onAdError();
    }
}
