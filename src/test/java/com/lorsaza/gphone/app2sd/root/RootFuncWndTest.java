package com.lorsaza.gphone.app2sd.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.MainApplication;
import unnamed.SuShell;

/** The root window in move mode, on a device with no storage volume to move to, says so and closes; its menu opens the batch task settings. */
@RunWith(RobolectricTestRunner.class)
public class RootFuncWndTest {
    @Test
    public void moveWithoutAVolumeSaysSoAndClosesAndTheMenuOpensTheBatchSettings() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RootFuncWnd.class);
        intent.putExtra(RootFuncWnd.funExtra, 2);
        intent.putStringArrayListExtra(RootFuncWnd.pkgsExtra,
                new ArrayList<>(Arrays.asList("com.example.one", "com.example.two")));
        RootFuncWnd wnd = Robolectric.buildActivity(RootFuncWnd.class, intent).setup().get();
        assertEquals(wnd.getString(2131886928).split("\n")[0], ShadowToast.getTextOfLatestToast());
        assertTrue(wnd.isFinishing());

        assertTrue(wnd.onOptionsItemSelected(new RoboMenuItem(2131297494)));
        assertEquals(BatchTaskPrefsWnd.class.getName(),
                shadowOf(wnd).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void noRoot() {
        SuShell.rootGranted = false;
    }

    @Test
    public void uninstallModeSendsOneRootCommandPerApp() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext());
        SuShell.rootGranted = true;
        SuShell.commands.clear();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RootFuncWnd.class);
        intent.putExtra(RootFuncWnd.funExtra, 1);
        intent.putStringArrayListExtra(RootFuncWnd.pkgsExtra,
                new ArrayList<>(Arrays.asList("com.example.one", "com.example.two")));
        RootFuncWnd wnd = Robolectric.buildActivity(RootFuncWnd.class, intent).setup().get();
        wnd.onClick(wnd.mActionView);
        for (int i = 0; i < 500 && SuShell.commands.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        RootBatchHandleAppsWorker.initKeys();
        assertEquals(Arrays.asList(String.format(RootBatchHandleAppsWorker.commandKey, "com.example.one"),
                String.format(RootBatchHandleAppsWorker.commandKey, "com.example.two")), SuShell.commands);
    }

    @Test
    public void uninstallModeKeepsASystemAppTheListHasLoaded() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.sys";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.sys";
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(ctx.getPackageManager()).installPackage(info);
        // the all-apps list has read it into the size cache
        MainApplication.getInstance().sizeCache.findItem(ctx.getPackageManager(), "com.example.sys", true);
        SuShell.rootGranted = true;
        SuShell.commands.clear();
        Intent intent = new Intent(ctx, RootFuncWnd.class);
        intent.putExtra(RootFuncWnd.funExtra, 1);
        intent.putStringArrayListExtra(RootFuncWnd.pkgsExtra, new ArrayList<>(Arrays.asList("com.example.sys")));
        RootFuncWnd wnd = Robolectric.buildActivity(RootFuncWnd.class, intent).setup().get();
        wnd.onClick(wnd.mActionView);
        for (int i = 0; i < 500 && SuShell.commands.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        RootBatchHandleAppsWorker.initKeys();
        assertEquals(Arrays.asList(String.format(RootBatchHandleAppsWorker.commandKey, "com.example.sys")), SuShell.commands);
    }
}
