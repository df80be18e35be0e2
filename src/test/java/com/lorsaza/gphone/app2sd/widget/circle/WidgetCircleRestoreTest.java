package com.lorsaza.gphone.app2sd.widget.circle;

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

import unnamed.WidgetCircleConfig;

/**
 * After a backup restore the host gives a storage-circle widget a new id: its settings follow it
 * from the old id, which keeps none.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetCircleRestoreTest {
    @Test
    public void restoredWidgetKeepsItsSettings() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        int newId = WidgetHost.place(WidgetCircleProvider.class);
        int oldId = newId + 100;
        WidgetCircleConfig old = WidgetCircleConfig.load(ctx, oldId, 1);
        old.itemText = "Phone";
        old.startMode = 2;
        old.save(ctx);

        new WidgetCircleProvider().onReceive(ctx, new Intent(AppWidgetManager.ACTION_APPWIDGET_RESTORED)
                .setComponent(new ComponentName(ctx, WidgetCircleProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, new int[] {oldId})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {newId}));

        Screens.idleUntil(() -> "Phone".equals(WidgetCircleConfig.load(ctx, newId, 1).itemText)
                && WidgetCircleConfig.load(ctx, newId, 1).startMode == 2
                && "".equals(WidgetCircleConfig.load(ctx, oldId, 1).itemText), 10000);
    }
}
