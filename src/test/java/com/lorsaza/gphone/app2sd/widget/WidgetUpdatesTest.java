package com.lorsaza.gphone.app2sd.widget;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.Screens;
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider;
import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider;
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppHelpers;
import unnamed.ViewUtils;
import unnamed.WidgetCircleConfig;
import unnamed.WidgetGroupConfig;

/**
 * The widgets draw this host's figures: when the size calculation reports it has finished, the
 * cache-size, circle and freeze-apps widgets redraw (the freeze-apps ring counts the two running
 * user apps), and a group widget draws its configured name on its update.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetUpdatesTest {
    @Test
    public void widgetsDrawTheHostsFiguresWhenTheCalculationEnds() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        install("com.example.one");
        install("com.example.two");
        int cacheSize = WidgetHost.place(WidgetProvider.class);
        int circle = WidgetHost.place(WidgetCircleProvider.class);
        int freeze = WidgetHost.place(WidgetFreezeAppsProvider.class);

        ViewUtils.updateStatus(ctx, 2, true);

        Screens.idleUntil(() -> (AppHelpers.loadWidgetPreferences(ctx, freeze).title + "\n2")
                .equals(text(freeze, R.id.iv_widget, true)), 10000);
        Screens.idleUntil(() -> !ctx.getString(R.string.txt_loading).equals(text(cacheSize, R.id.packages_total_cache_size, false)), 10000);
        WidgetCircleConfig figures = WidgetCircleConfig.load(ctx, circle, 1);
        figures.refreshStorageStats(ctx);
        Screens.idleUntil(() -> figures.summary.equals(text(circle, R.id.widget_body, true)), 10000);

        int group = WidgetHost.place(WidgetGroupProvider.class);
        WidgetGroupConfig config = WidgetGroupConfig.load(ctx, group);
        config.name = "Games";
        config.save(ctx);
        ctx.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(ctx, WidgetGroupProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {group}));
        Screens.idleUntil(() -> "Games".equals(text(group, R.id.name, false)), 10000);
    }

    /** The text (or the description) of a view of the widget as the host shows it now. */
    private static String text(int widgetId, int viewId, boolean description) {
        View view = WidgetHost.host().getViewFor(widgetId).findViewById(viewId);
        CharSequence text = view == null ? null : description ? view.getContentDescription() : ((TextView) view).getText();
        return text == null ? null : text.toString();
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(info);
    }
}
