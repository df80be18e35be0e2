package com.lorsaza.gphone.app2sd.main.PkgChgMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppDbJobScheduler;

/** Package-change upkeep: the app database's periodic update is scheduled once, every 15 minutes, and runs. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppDbPeriodicWorkerTest {
    @Before
    public void freshDatabase() {
        // the database is a process-wide singleton: each test opens its own
        MyAppsDb.instance = null;
    }

    @Test
    public void scheduledOnceEvery15MinutesAndRuns() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx);
        AppDbJobScheduler scheduler = new AppDbJobScheduler((byte) 21);

        assertTrue(schedule(scheduler, ctx));
        List<WorkInfo> works = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("UpdateAppDbPeriodicWorker").get();
        assertEquals(1, works.size());
        assertEquals(900000L, works.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        // already enqueued at 15 minutes: not scheduled again
        assertFalse(schedule(scheduler, ctx));

        // the run updates the database only once the user agreed to query all packages (stored in
        // MMKV, which has no host library here, so never agreed): an installed package stays out
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.added";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        shadowOf(ctx.getPackageManager()).installPackage(pi);
        ListenableWorker worker = TestListenableWorkerBuilder.from(ctx, PkgChgUpdateAppDbJobV26.UpdateAppDbPeriodicWorker.class).build();
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
        try (Cursor c = MyAppsDb.get().getOpenHelper().getReadableDatabase()
                .query("SELECT pkg_name FROM _pkg WHERE pkg_name = ?", new Object[]{pi.packageName})) {
            assertFalse(c.moveToFirst());
        }
    }

    private static boolean schedule(AppDbJobScheduler scheduler, Context ctx) throws InterruptedException {
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> scheduler.schedulePeriodicUpdate(ctx, continuation));
    }
}
