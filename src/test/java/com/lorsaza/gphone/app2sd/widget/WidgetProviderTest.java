package com.lorsaza.gphone.app2sd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppSizeTask;
import unnamed.PreferenceWriter;
import unnamed.RemoteSettings;

/**
 * The cache-size widget: placed from its manifest entry, the update at the start of a size
 * calculation shows the loading text, and a tap opens the widget window for that widget.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {
    @Test
    public void loadingWidgetOpensTheWidgetWindow() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        int id = WidgetHost.place(WidgetProvider.class);

        WidgetProvider.updateAllWidgets(ctx, false);

        View widget = WidgetHost.host().getViewFor(id);
        assertEquals(ctx.getString(R.string.txt_loading),
                ((TextView) widget.findViewById(R.id.packages_total_cache_size)).getText().toString());
        assertEquals("", ((TextView) widget.findViewById(R.id.the_time)).getText().toString());
        Intent started = WidgetHost.tap(widget.findViewById(R.id.the_main_window));
        assertEquals(WidgetMainWnd.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra(WidgetMainWnd.KEY_WIDGET_MODE, -1));
        assertEquals(id, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void widgetUpdateWithFreshSizesLeavesNoCalculationRunning() {
        Context ctx = ApplicationProvider.getApplicationContext();
        // sizes calculated a moment ago: the update uses them, and a later refresh must not be refused
        PreferenceWriter sizes = new PreferenceWriter(RemoteSettings.getStore("AppMgrSrvc"));
        sizes.putLong(System.currentTimeMillis(), "ut");
        sizes.sync(true);

        // the class lock keeps calculations that earlier tests started in the background from
        // marking a run in between
        synchronized (AppSizeTask.class) {
            // no calculation left running by an earlier placement of the widget
            AppSizeTask.setRunning(false);
            new WidgetProvider().onUpdate(ctx, AppWidgetManager.getInstance(ctx), new int[0]);

            assertFalse(AppSizeTask.isCalcRunning());
        }
    }
}
