package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The batch archive window closes at once when it is given no apps. */
@RunWith(RobolectricTestRunner.class)
public class BatchArchiveAppsWndTest {

    @Test
    public void anEmptyChoiceIsRefused() {
        BatchArchiveAppsWnd wnd = Robolectric.buildActivity(BatchArchiveAppsWnd.class).setup().get();
        assertTrue(wnd.isFinishing());
    }
}
