package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppTaskHelper;

/**
 * The batch hide: the opener hands the chosen apps and the mode over and refuses an empty choice; the window opens
 * each app's App Info in turn (where the user hides it), the next one when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchHideAppsWndTest {

    @Test
    public void chosenAppsGoOverInOrderAndAnEmptyChoiceIsRefused() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = new Fragment();
        caller.getSupportFragmentManager().beginTransaction().add(list, "list").commitNow();

        AppTaskHelper.openBatchHideApps(list, new ArrayList<String>(), true, 7);
        assertNull(shadowOf(caller).getNextStartedActivity());

        AppTaskHelper.openBatchHideApps(list, new ArrayList<>(Arrays.asList("com.example.b", "com.example.a")), true, 7);
        Intent sent = shadowOf(caller).getNextStartedActivity();
        assertEquals(BatchHideAppsWnd.class.getName(), sent.getComponent().getClassName());
        assertEquals(Arrays.asList("com.example.b", "com.example.a"),
                sent.getStringArrayListExtra(BatchHideAppsWnd.packageNamesKey));
        assertTrue(sent.getBooleanExtra(BatchHideAppsWnd.hKey, false));

        // The window itself closes when it is given no apps.
        Intent none = new Intent(caller, BatchHideAppsWnd.class).putExtra(BatchHideAppsWnd.hKey, true);
        BatchHideAppsWnd wnd = Robolectric.buildActivity(BatchHideAppsWnd.class, none).setup().get();
        assertTrue(wnd.isFinishing());
        assertEquals("Hide apps", wnd.getTitle().toString());
    }

    @Test
    public void eachChosenAppsInfoOpensInTurn() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = new Fragment();
        caller.getSupportFragmentManager().beginTransaction().add(list, "list").commitNow();
        AppTaskHelper.openBatchHideApps(list, BatchHost.installTwo(), true, 7);
        ActivityController<BatchHideAppsWnd> wnd =
                Robolectric.buildActivity(BatchHideAppsWnd.class, shadowOf(caller).getNextStartedActivityForResult().intent).setup();

        wnd.get().mFab.performClick();

        assertEquals(Arrays.asList("package:com.example.two", "package:com.example.one"),
                BatchHost.answerAll(wnd, screen -> { }));
        assertEquals(2, wnd.get().mDonePkgs.size());
        assertTrue(wnd.get().mSelectPkgs.isEmpty());
    }
}
