package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import unnamed.SdkUtils;

/**
 * The freeze (force-stop) batch is not opened for an empty choice; for two apps, each app's App Info opens in turn
 * for the accessibility service, and the next one when the service reports the app done.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchForceStopAppsWndTest {

    @Test
    public void anEmptyChoiceIsRefused() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SdkUtils.forceStopOtherApps(caller, new ArrayList<String>(), -1);
        assertNull(shadowOf(caller).getNextStartedActivity());
    }

    @Test
    public void twoAppsAreForceStoppedInTurn() {
        ShadowSettings.setCanDrawOverlays(true);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SdkUtils.forceStopOtherApps(caller, BatchHost.installTwo(), -1);
        BatchForceStopAppsWnd wnd =
                Robolectric.buildActivity(BatchForceStopAppsWnd.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        wnd.mFab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the notice of the automatic run, then each App Info screen the service works on
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<String> opened = new ArrayList<>();
        for (Intent screen; opened.size() < 3 && (screen = nextScreen(wnd)) != null; ) {
            opened.add(screen.getDataString());
            wnd.sendBroadcast(new Intent("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished")
                    .putExtra("ap", screen.getData().getSchemeSpecificPart()).putExtra("sc", true));
        }

        assertEquals(List.of("package:com.example.two", "package:com.example.one"), opened);
        assertEquals("2 apps force stopped", wnd.mStatusText.getText().toString());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.lorsaza.gphone.app2sd.BatchForceStopAppsFinished".equals(i.getAction())));
    }

    /** The App Info screen the window opens (after its delay), skipping its own return to the front. */
    private static Intent nextScreen(BatchForceStopAppsWnd wnd) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (Intent started; (started = shadowOf(wnd).getNextStartedActivity()) != null; ) {
            if (started.getData() != null) {
                return started;
            }
        }
        return null;
    }
}
