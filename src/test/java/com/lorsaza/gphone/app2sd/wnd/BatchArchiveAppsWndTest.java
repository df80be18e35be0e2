package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.work.testing.WorkManagerTestInitHelper;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppSizeTask;
import unnamed.ArchiveAppsLauncher;
import unnamed.RequestRegistry;

/**
 * The batch archive window closes at once when it is given no apps; in archive mode it asks the system to archive
 * each chosen app in turn, the system's confirmation comes up from the window, and the apps' sizes are measured again.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchArchiveAppsWndTest {

    @Test
    public void anEmptyChoiceIsRefused() {
        BatchArchiveAppsWnd wnd = Robolectric.buildActivity(BatchArchiveAppsWnd.class).setup().get();
        assertTrue(wnd.isFinishing());
    }

    @Test
    public void eachChosenAppIsArchivedInTurn() throws InterruptedException {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorkManagerTestInitHelper.initializeTestWorkManager(caller);
        ArchiveAppsLauncher.start(caller, BatchHost.installTwo(), true, -1);
        ActivityController<BatchArchiveAppsWnd> wnd =
                Robolectric.buildActivity(BatchArchiveAppsWnd.class, shadowOf(caller).getNextStartedActivityForResult().intent).setup();

        wnd.get().mFab.performClick();

        List<String> confirmed = new ArrayList<>();
        for (int step = 0; step < 3 && RequestRegistry.pendingRequests.getSize() == 1; step++) {
            // the installer asks the user to confirm the request, through the status it was given
            int[] id = new int[1];
            RequestRegistry.pendingRequests.forEachKey(key -> { id[0] = key; return Unit.INSTANCE; });
            wnd.get().sendBroadcast(new Intent(RequestRegistry.ACTION_STATUS).setPackage(wnd.get().getPackageName())
                    .putExtra("blPackageInstaller.id", id[0])
                    .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                    .putExtra(Intent.EXTRA_INTENT, new Intent("confirm archive")));
            shadowOf(Looper.getMainLooper()).idle();
            confirmed.addAll(BatchHost.answerAll(wnd, screen -> { }));
        }
        assertEquals(Arrays.asList("confirm archive", "confirm archive"), confirmed);
        assertEquals(2, wnd.get().mDonePkgs.size());
        assertTrue(RequestRegistry.pendingRequests.isEmpty());
        // the sizes of the archived apps are measured again, for the size report
        for (int i = 0; i < 500 && AppSizeTask.isCalcRunning(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(AppSizeTask.isCalcRunning());
    }
}
