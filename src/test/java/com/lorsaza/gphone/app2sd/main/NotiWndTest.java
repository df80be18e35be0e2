package com.lorsaza.gphone.app2sd.main;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** The "newly installed app can be moved" notice hands the app on to its storage settings. */
@RunWith(RobolectricTestRunner.class)
public class NotiWndTest {

    @Test
    public void noticeOpensTheAppsStorageSettings() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ComponentName details = new ComponentName("com.android.settings", "com.android.settings.InstalledAppDetails");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(details);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        pm.addIntentFilterForActivity(details, filter);

        Intent notice = NotiWnd.createIntent(app, "com.example.movable", "Movable", 0, false, true);
        NotiWnd wnd = Robolectric.buildActivity(NotiWnd.class, notice).setup().get();
        ShadowLooper.idleMainLooper(300, MILLISECONDS);

        Intent started = shadowOf(wnd).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.example.movable", started.getDataString());
    }

    @Test
    public void flaggedNoticeShowsItsWarningFirstAndClosesOnReturn() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent notice = NotiWnd.createIntent(app, "com.example.movable", "Movable", 2, false, true);
        NotiWnd wnd = Robolectric.buildActivity(NotiWnd.class, notice).setup().get();
        ShadowLooper.idleMainLooper(300, MILLISECONDS);

        Intent warning = shadowOf(wnd).getNextStartedActivity();
        assertEquals(2, warning.getIntExtra("naf", 0));
        shadowOf(wnd).receiveResult(warning, Activity.RESULT_OK, null);
        assertTrue(wnd.isFinishing());
    }
}
