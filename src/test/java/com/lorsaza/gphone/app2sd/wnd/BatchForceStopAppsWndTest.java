package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SdkUtils;

/** The freeze (force-stop) batch is not opened for an empty choice. */
@RunWith(RobolectricTestRunner.class)
public class BatchForceStopAppsWndTest {

    @Test
    public void anEmptyChoiceIsRefused() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SdkUtils.forceStopOtherApps(caller, new ArrayList<String>(), -1);
        assertNull(shadowOf(caller).getNextStartedActivity());
    }
}
