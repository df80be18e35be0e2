package com.lorsaza.gphone.app2sd.SizeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.Screens;
import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.app2sd.group.SizeHistoryUpdateWorker;
import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd;
import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActionClick;
import unnamed.AlertBuilder;
import unnamed.AppSizeHistoryModel;
import unnamed.CommonUtils;
import unnamed.PackageIdentity;

/**
 * The size history worker records this app's sizes (its hourly run, then a refresh after its data
 * grew); the app's details window opens its size history, whose chart draws both records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSizeHistoryWndTest {
    @Test
    public void detailsWindowOpensTheChartOfTheRecordedSizes() throws Exception {
        MyAppsDb.instance = null;
        Context context = ApplicationProvider.getApplicationContext();
        MyAppsDb.get().getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO _pkg (pkg_name) VALUES (?)", new Object[]{context.getPackageName()});
        String[] tags = {"HistoryUpdateWorker", "AddDataWhenRefreshWorker"};
        for (int i = 0; i < tags.length; i++) {
            StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
            ReflectionHelpers.setField(stats, "dataBytes", 3_000_000L * (i + 1));
            shadowOf(context.getSystemService(StorageStatsManager.class))
                    .addStorageStats(StorageManager.UUID_DEFAULT, context.getPackageName(), Process.myUserHandle(), stats);
            TestListenableWorkerBuilder.from(context, SizeHistoryUpdateWorker.class).setTags(Arrays.asList(tags[i])).build()
                    .startWork().get();
        }

        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonUtils.startAppOptsActivity(list, context.getPackageName(), 1, null);
        AppOptsWnd details = Robolectric.buildActivity(AppOptsWnd.class, shadowOf(list).getNextStartedActivity()).setup().get();
        AppInfoWnd info = (AppInfoWnd) details.getSupportFragmentManager().findFragmentByTag("com.lorsaza.gphone.app2sd.wnd.aye");
        // The size action (shown once the app list has read the app's sizes) is the details window's kind 6.
        new ActionClick(info, AlertBuilder.current().tinyCache.getAppItem(context.getPackageName()), 6).onClick(info.requireView());
        Intent[] opened = new Intent[1];
        Screens.idleUntil(() -> (opened[0] = shadowOf(details).getNextStartedActivity()) != null, 3000);

        AppSizeHistoryWnd wnd = Robolectric.buildActivity(AppSizeHistoryWnd.class, opened[0]).setup().get();
        ChartView chart = wnd.findViewById(R.id.chart);
        Screens.idleUntil(() -> chart.getVisibility() == View.VISIBLE, 5000);

        assertTrue(!wnd.isFinishing());
        assertEquals(1, chart.series.size());
        assertEquals(2, chart.series.get(0).count);
    }

    @Test
    public void returningToTheWindowAfterItWasStoppedKeepsItOpen() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, AppSizeHistoryWnd.class)
                .putExtra(PackageIdentity.PKG_NAME_KEY, context.getPackageName())
                .putExtra(PackageIdentity.APP_NAME_KEY, "App")
                .putExtra(PackageIdentity.PID_KEY, 1L)
                .putExtra(AppSizeHistoryModel.KEY_COUNT, 1L);
        ActivityController<AppSizeHistoryWnd> controller = Robolectric.buildActivity(AppSizeHistoryWnd.class, intent).setup();

        controller.pause().stop().restart().start().resume();

        assertFalse(controller.get().isFinishing());
    }
}
