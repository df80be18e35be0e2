package com.lorsaza.gphone.app2sd.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.tasks.Tasks;

import unnamed.AdsUtils;
import unnamed.ConsentManager;
import unnamed.ConsentRequester;
import unnamed.MultiTypeHandler;

/**
 * The ad-free offer's video window: its ad fragment finds no ad to load (the ad stand-ins load
 * none), tells the window, and the window closes with result 2 (no reward) so the start goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFreeRewardedVideoWndTest {
    @Test
    public void withNoAdTheWindowClosesUnrewarded() {
        AdFreeRewardedVideoWnd wnd = Robolectric.buildActivity(AdFreeRewardedVideoWnd.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(wnd.isFinishing());
        assertEquals(2, shadowOf(wnd).getResultCode());
    }

    @Test
    public void aFailedConsentLookupStillUpdatesTheConsentInfo() {
        AdFreeRewardedVideoWnd wnd = Robolectric.buildActivity(AdFreeRewardedVideoWnd.class).setup().get();
        new ConsentRequester(wnd, new MultiTypeHandler((AdsUtils) null))
                .onComplete(Tasks.forException(new IllegalStateException("lookup failed")));
        assertTrue(ConsentManager.getConsentInfo().requesting);
    }
}
