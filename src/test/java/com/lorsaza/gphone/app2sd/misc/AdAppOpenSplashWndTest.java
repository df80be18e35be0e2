package com.lorsaza.gphone.app2sd.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app-open ad's splash: with no ad service there is no ad to show, so the splash closes. */
@RunWith(RobolectricTestRunner.class)
public class AdAppOpenSplashWndTest {
    @Test
    public void withNoAdTheSplashClosesWithItsProgressUnstarted() {
        AdAppOpenSplashWnd wnd = Robolectric.buildActivity(AdAppOpenSplashWnd.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ((ProgressBar) wnd.findViewById(R.id.progress_bar)).getProgress());
        assertTrue(wnd.isFinishing());
    }
}
