package com.lorsaza.gphone.app2sd.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.Screens;
import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

/**
 * The setup wizard the start flow opens walks its steps: the welcome checklist, the description
 * page (the about window, request 100), then the permission steps (all apps agreement, then the
 * notification permission through the transparent requester), and ends on the done checklist.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSetupWndTest {

    @Test
    public void wizardWalksItsStepsToTheEnd() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // a device with Android 13's notification permission not yet granted
        shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        AppSetupWnd wnd = Robolectric.buildActivity(AppSetupWnd.class).setup().get();
        ShadowActivity shadow = shadowOf(wnd);
        idle();
        assertEquals("Get started", next(wnd).getText().toString());

        next(wnd).performClick();
        idle();
        Intent about = shadow.getNextStartedActivity();
        assertEquals(AboutWnd.class.getName(), about.getComponent().getClassName());
        shadow.receiveResult(about, Activity.RESULT_OK, null);
        idle();
        assertTrue(texts(wnd).contains("MaterialTextView: Allow the access it needs"));

        next(wnd).performClick(); // to the permission steps
        idle();
        assertEquals("Agree", next(wnd).getText().toString());
        next(wnd).performClick();
        idle();
        assertTrue(texts(wnd).contains("MaterialTextView: Notifications"));

        next(wnd).performClick();
        idle();
        Intent request = shadow.getNextStartedActivity();
        RuntimePermissionsWnd requester = Robolectric.buildActivity(RuntimePermissionsWnd.class, request).setup().get();
        String[] asked = shadowOf(requester).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        requester.onRequestPermissionsResult(shadowOf(requester).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Activity.RESULT_OK, shadowOf(requester).getResultCode());
        shadow.receiveResult(request, Activity.RESULT_OK, shadowOf(requester).getResultIntent());
        idle();

        assertEquals(List.of("MaterialTextView: All set", "MaterialButton: Done"), texts(wnd));
        next(wnd).performClick();
        assertTrue(wnd.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    private static Button next(Activity wnd) {
        return wnd.findViewById(R.id.btn_next);
    }

    private static List<String> texts(Activity wnd) {
        return Screens.visibleTexts(wnd.getWindow().getDecorView());
    }

    /** The steps enter by their transitions, which end on the animation clock. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
