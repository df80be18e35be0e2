package com.lorsaza.gphone.app2sd.acs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The automation's progress window reports each app of a two-app batch and hides its bar when the batch ends. */
@RunWith(RobolectricTestRunner.class)
public class AutoAccessPipWndTest {
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // The system starts the app's providers with its process; Robolectric starts them on request.
        Robolectric.buildContentProvider(MultiProcessPreferencesManager.class).create();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
    }

    @Test
    public void twoAppBatchShowsEachStepAndEnds() {
        BgBatchTaskerWnd batchWnd = Robolectric.buildActivity(BgBatchTaskerWnd.class).setup().get();
        PersistentWaitToastSrvc.showToast(batchWnd, 1, 2, "Force stop", "One");
        ActivityController<AutoAccessPipWnd> pip =
                Robolectric.buildActivity(AutoAccessPipWnd.class, shadowOf(batchWnd).getNextStartedActivity()).setup();
        assertEquals("1 / 2 One", shown(pip.get()));
        // the service is on while the window shows the run
        assertTrue(AutoAccessSrvc.isEnabled(context));

        // the window is now on top, so the next steps reach it by broadcast
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, AutoAccessPipWnd.class);
        shadowOf(context.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        PersistentWaitToastSrvc.showToast(batchWnd, 2, 2, "Force stop", "Two");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 / 2 Two", shown(pip.get()));

        // the batch's wrap-up step (one past the total) ends the run: the bar and its count go
        PersistentWaitToastSrvc.showToast(batchWnd, 3, 2, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, ((View) pip.get().progressBarLookup.getValue()).getVisibility());
        assertEquals(View.INVISIBLE, ((View) pip.get().progressTextLookup.getValue()).getVisibility());
    }

    private static String shown(AutoAccessPipWnd pip) {
        return ((TextView) pip.curTextLookup.getValue()).getText() + " "
                + ((TextView) pip.totalTextLookup.getValue()).getText() + " "
                + ((TextView) pip.messageTextLookup.getValue()).getText();
    }
}
