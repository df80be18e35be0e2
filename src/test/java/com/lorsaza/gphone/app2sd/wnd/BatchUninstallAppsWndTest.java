package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppItem;

/**
 * The batch uninstall: a chosen row asks the system to uninstall its app, and rows of apps that are gone are dropped;
 * the window asks for each chosen app in turn, the next one when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchUninstallAppsWndTest {

    @Test
    public void aRowAsksForItsUninstallAndGoneAppsAreDropped() {
        Intent none = new Intent(RuntimeEnvironment.getApplication(), BatchUninstallAppsWnd.class);
        BatchUninstallAppsWnd wnd = Robolectric.buildActivity(BatchUninstallAppsWnd.class, none).setup().get();
        // Given no apps, the window closes.
        assertTrue(wnd.isFinishing());

        AppItem gone = new AppItem(wnd.getPackageManager(), "com.example.gone", null);
        assertFalse(wnd.shouldOpenDetails(gone));
        ShadowActivity.IntentForResult sent = shadowOf(wnd).getNextStartedActivityForResult();
        assertEquals(10000, sent.requestCode);
        assertEquals(Intent.ACTION_DELETE, sent.intent.getAction());
        assertEquals("package:com.example.gone", sent.intent.getDataString());
        assertTrue(sent.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));

        // After the uninstall the package is not found, so its row and its name leave the lists.
        wnd.mApps.add(gone);
        wnd.mAppNames.addAll(Arrays.asList("com.example.gone", "com.example.kept"));
        wnd.reloadAppList();
        assertTrue(wnd.mApps.isEmpty());
        assertEquals(Arrays.asList("com.example.kept"), wnd.mAppNames);
    }

    @Test
    public void eachChosenAppIsUninstalledInTurn() {
        Intent two = new Intent(RuntimeEnvironment.getApplication(), BatchUninstallAppsWnd.class)
                .putStringArrayListExtra(BatchUninstallAppsWnd.packageNamesKey, BatchHost.installTwo());
        ActivityController<BatchUninstallAppsWnd> wnd = Robolectric.buildActivity(BatchUninstallAppsWnd.class, two).setup();

        wnd.get().mFab.performClick();

        // the system uninstalls each app the window asks for, then the user comes back
        assertEquals(Arrays.asList("package:com.example.one", "package:com.example.two"), BatchHost.answerAll(wnd,
                request -> shadowOf(wnd.get().getPackageManager()).deletePackage(request.getData().getSchemeSpecificPart())));
        assertTrue(wnd.get().mApps.isEmpty());
        assertTrue(wnd.get().mAppNames.isEmpty());
    }
}
