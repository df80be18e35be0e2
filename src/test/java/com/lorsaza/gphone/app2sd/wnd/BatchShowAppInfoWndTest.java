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
import org.robolectric.android.controller.ActivityController;

import unnamed.AppUtils;

/**
 * The App Info batch: the opener hands the chosen apps over in order and refuses an empty choice; the window opens
 * each app's App Info in turn, the next one when the user comes back.
 */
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

    @Test
    public void eachChosenAppsInfoOpensInTurn() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppUtils.showBatchAppInfo(caller, BatchHost.installTwo());
        ActivityController<BatchShowAppInfoWnd> wnd =
                Robolectric.buildActivity(BatchShowAppInfoWnd.class, shadowOf(caller).getNextStartedActivityForResult().intent).setup();

        wnd.get().mFab.performClick();

        assertEquals(Arrays.asList("package:com.example.two", "package:com.example.one"),
                BatchHost.answerAll(wnd, screen -> { }));
        assertEquals(2, wnd.get().mDonePkgs.size());
        assertTrue(wnd.get().mSelectPkgs.isEmpty());
    }
}
