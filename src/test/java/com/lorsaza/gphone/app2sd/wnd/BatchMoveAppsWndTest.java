package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start of a batch move: the picked apps and the direction go to the batch window. (The window's own run
 * stops at BatchAppsWnd.loadAppList, which reads MainApplication.getInstance(); MainApp cannot attach here.)
 */
@RunWith(RobolectricTestRunner.class)
public class BatchMoveAppsWndTest {

    @Test
    public void batchMoveHandsBothAppsToTheBatchWindow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<String> two = new ArrayList<>(Arrays.asList("com.example.one", "com.example.two"));

        BatchMoveAppsWnd.launchBatchMove(host, two, true, 7, false);

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(BatchMoveAppsWnd.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
        assertEquals(two, started.intent.getStringArrayListExtra(BatchMoveAppsWnd.packageNamesKey));
        assertTrue(started.intent.getBooleanExtra(BatchMoveAppsWnd.moveFlagKey, false));
    }
}
