package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;

/** The App Info batch: the opener hands the chosen apps over in order and refuses an empty choice. */
@RunWith(RobolectricTestRunner.class)
public class BatchShowAppInfoWndTest {

    @Test
    public void chosenAppsGoOverInOrderAndAnEmptyChoiceIsRefused() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        AppUtils.showBatchAppInfo(caller, new ArrayList<String>());
        assertNull(shadowOf(caller).getNextStartedActivity());

        AppUtils.showBatchAppInfo(caller, new ArrayList<>(Arrays.asList("com.example.b", "com.example.a")));
        Intent sent = shadowOf(caller).getNextStartedActivity();
        assertEquals(BatchShowAppInfoWnd.class.getName(), sent.getComponent().getClassName());
        assertEquals(Arrays.asList("com.example.b", "com.example.a"),
                sent.getStringArrayListExtra(BatchShowAppInfoWnd.packageNamesKey));

        // The window itself closes when it is given no apps.
        BatchShowAppInfoWnd wnd = Robolectric.buildActivity(BatchShowAppInfoWnd.class).setup().get();
        assertTrue(wnd.isFinishing());
    }
}
