package com.lorsaza.gphone.app2sd.SizeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.Screens;
import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.app2sd.group.SizeHistoryUpdateWorker;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The size history worker records the device's sizes twice (its hourly run and a refresh), with this
 * app's 3 MB of data; the device size history window then draws both as the chart's points.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceSizeHistoryWndTest {
    @Test
    public void chartShowsTheRecordedSizes() throws Exception {
        MyAppsDb.instance = null;
        Context context = ApplicationProvider.getApplicationContext();
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "dataBytes", 3_000_000L);
        Shadows.shadowOf(context.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, context.getPackageName(), Process.myUserHandle(), stats);
        for (String tag : new String[]{"HistoryUpdateWorker", "AddDataWhenRefreshWorker"}) {
            TestListenableWorkerBuilder.from(context, SizeHistoryUpdateWorker.class).setTags(Arrays.asList(tag)).build()
                    .startWork().get();
        }

        DeviceSizeHistoryWnd wnd = Robolectric.buildActivity(DeviceSizeHistoryWnd.class).setup().get();
        ChartView chart = wnd.findViewById(R.id.chart);
        Screens.idleUntil(() -> chart.getVisibility() == View.VISIBLE, 5000);
        Screens.capture(wnd, "DeviceSizeHistoryWnd-two-points");

        assertEquals(1, chart.series.size());
        assertEquals(2, chart.series.get(0).count);
    }

    @Test
    public void returningToTheWindowAfterItWasStoppedKeepsItOpen() {
        ActivityController<DeviceSizeHistoryWnd> controller = Robolectric.buildActivity(DeviceSizeHistoryWnd.class).setup();

        controller.pause().stop().restart().start().resume();

        assertFalse(controller.get().isFinishing());
    }
}
