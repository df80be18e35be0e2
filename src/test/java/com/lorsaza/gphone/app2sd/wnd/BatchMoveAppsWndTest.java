package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A batch move of two apps of this host: the window opens each app's storage settings in turn, and
 * goes on to the next app when the user comes back from the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchMoveAppsWndTest {

    @Test
    public void batchMoveWalksBothAppsInTurn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<String> two = new ArrayList<>(Arrays.asList("com.example.one", "com.example.two"));
        for (String pkg : two) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(host.getPackageManager()).installPackage(info);
        }

        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.InstalledAppDetails");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(settings, filter);

        BatchMoveAppsWnd.launchBatchMove(host, two, false, 7, false);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ActivityController<BatchMoveAppsWnd> controller = Robolectric.buildActivity(BatchMoveAppsWnd.class, started.intent).setup();
        BatchMoveAppsWnd wnd = controller.get();
        assertEquals(2, wnd.mApps.size());

        wnd.findViewById(R.id.fab).performClick();
        for (String pkg : two) {
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult details = shadowOf(wnd).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.intent.getAction());
            assertEquals("package:" + pkg, details.intent.getDataString());
            controller.pause().stop();
            shadowOf(wnd).receiveResult(details.intent, Activity.RESULT_OK, null);
            controller.restart().resume();
        }
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(wnd).getNextStartedActivityForResult());
        assertTrue(wnd.mDonePkgs.containsAll(two));
        assertNull(wnd.mPendingPkgs);
    }
}
