package com.lorsaza.gphone.app2sd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheConfWnd;
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsConfWnd;
import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider;
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsConfWnd;
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider;
import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleConfWnd;
import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider;
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupConfWnd;
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The launcher's widget list: every provider answers the widget broadcasts, and its
 * appwidget-provider xml names the layout its code draws into and its configure window, which
 * the launcher can open.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetManifestTest {
    @Test
    public void everyWidgetIsListedWithItsLayoutAndConfigureWindow() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        List<ResolveInfo> providers = ctx.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(ctx.getPackageName()), 0);
        assertEquals(6, providers.size());

        check(WidgetProvider.class, R.layout.widget_app2sd, null);
        check(WidgetCircleProvider.class, R.layout.widget_circle, WidgetCircleConfWnd.class);
        check(WidgetClearCacheProvider.class, R.layout.layout_process_widget, WidgetClearCacheConfWnd.class);
        check(WidgetFreezeAppsProvider.class, R.layout.layout_process_widget, WidgetFreezeAppsConfWnd.class);
        check(WidgetGroupProvider.class, R.layout.app_gp_widget_layout, WidgetGroupConfWnd.class);
        check(WidgetFindAppsProvider.class, R.layout.glance_default_loading_layout, WidgetFindAppsConfWnd.class);
    }

    private static void check(Class<? extends AppWidgetProvider> provider, int layout, Class<?> conf) throws Exception {
        Object[] info = WidgetHost.providerInfo(provider);
        assertEquals(provider.getSimpleName(), layout, info[0]);
        assertEquals(provider.getSimpleName(), conf == null ? null : conf.getName(), info[1]);
        if (conf != null) {
            // the launcher opens it by the configure action (not by class), so its filter must take it
            Context ctx = ApplicationProvider.getApplicationContext();
            Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(ctx.getPackageName());
            boolean listed = false;
            for (ResolveInfo r : ctx.getPackageManager().queryIntentActivities(configure, 0)) {
                listed |= conf.getName().equals(r.activityInfo.name);
            }
            assertTrue(conf.getSimpleName(), listed);
        }
    }
}
