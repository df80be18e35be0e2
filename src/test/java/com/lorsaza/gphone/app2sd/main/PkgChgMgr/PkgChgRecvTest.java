package com.lorsaza.gphone.app2sd.main.PkgChgMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.StorageUtils;

/**
 * Package-change upkeep: a package-added broadcast reaches the manifest's receiver, which hands it
 * to the package-change handler (its log line tells the package was added).
 */
@RunWith(RobolectricTestRunner.class)
public class PkgChgRecvTest {
    @After
    public void noHandler() {
        StorageUtils.autoMoveHelper = null;
    }

    @Test
    public void packageAddedBroadcastReachesTheHandler() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added"));

        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(added, 0);
        assertEquals(1, receivers.size());
        assertEquals(PkgChgRecv.class.getName(), receivers.get(0).activityInfo.name);
        // Robolectric registers a manifest receiver by its actions alone: add the manifest's data scheme
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.broadcastReceiver instanceof PkgChgRecv) {
                registered.intentFilter.addDataScheme("package");
            }
        }

        app.sendBroadcast(added);
        ShadowLooper.idleMainLooper();
        long end = System.currentTimeMillis() + 5000;
        while (!handled() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(handled());
    }

    private static boolean handled() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.endsWith("com.example.added added")) {
                return true;
            }
        }
        return false;
    }
}
