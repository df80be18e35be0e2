package com.lorsaza.gphone.app2sd.widget.group;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.Screens;
import com.lorsaza.gphone.app2sd.widget.WidgetHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.WidgetGroupConfig;

/**
 * After a backup restore the host gives a group widget a new id: its settings follow it from the
 * old id, which keeps none.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetGroupRestoreTest {
    @Test
    public void restoredWidgetKeepsItsGroupSettings() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        int newId = WidgetHost.place(WidgetGroupProvider.class);
        int oldId = newId + 100;
        WidgetGroupConfig old = WidgetGroupConfig.load(ctx, oldId);
        old.name = "Games";
        old.groupId = 3;
        old.save(ctx);

        // The system hands the restore to the provider itself (explicitly, with no filter to match).
        new WidgetGroupProvider().onReceive(ctx, new Intent(AppWidgetManager.ACTION_APPWIDGET_RESTORED)
                .setComponent(new ComponentName(ctx, WidgetGroupProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, new int[] {oldId})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {newId}));

        Screens.idleUntil(() -> "Games".equals(WidgetGroupConfig.load(ctx, newId).name)
                && WidgetGroupConfig.load(ctx, newId).groupId == 3
                && "".equals(WidgetGroupConfig.load(ctx, oldId).name), 10000);
    }
}
