package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsConfWnd;
import com.lorsaza.gphone.app2sd.widget.WidgetMainWnd;
import com.lorsaza.gphone.app2sd.widget.WidgetProvider;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import kotlin.coroutines.Continuation;

public final class WidgetUpdateTask implements Runnable {
    public final int mode;
    /** The freeze-apps widgets to draw (kind 1); null for the cache-size widget's status task. */
    public final int[] ids;
    public final Context context;

    public WidgetUpdateTask(WidgetProvider provider, int mode) {
        this.mode = mode;
        this.ids = null;
        this.context = null;
    }

    /**
     * Kind 1: the freeze-apps widgets' update (WidgetFreezeAppsProvider.onUpdate), drawn one after
     * another; a failing widget stops the rest.
     */
    public WidgetUpdateTask(Context context, int[] ids, Context receiverContext, Continuation completion, byte kind) {
        this.mode = kind;
        this.ids = ids;
        this.context = context;
    }

    @Override
    public final void run() {
        if (ids != null) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            try {
                for (int widgetId : ids) {
                    updateFreezeWidget(context, manager, widgetId);
                }
            } catch (Exception e) {
                // a failing widget stops the remaining updates
            }
            return;
        }
        Random random = RandomHolder.random;
        Context context = MiscUtils.getAppContext();
        DateFormat fmt = WidgetProvider.timeFormat;
        // Mode 1 refreshes widgets with false and mode 2 with true; any other mode does nothing.
        // The provider argument is not kept.
        if (this.mode == 1) {
            WidgetProvider.updateAllWidgets(context, false);
        } else if (this.mode == 2) {
            WidgetProvider.updateAllWidgets(context, true);
        }
    }

    /**
     * One freeze-apps widget: the loading ring first, then the ring of the apps still running (not
     * force-stopped) among the installed user apps, with their count and the widget's title. The
     * running apps are stored as the widget's packages, which a tap on it stops (WidgetMainWnd mode
     * 3). The apps of the group chosen in the configure window are held nowhere (another version's
     * group loader), so every user app counts.
     */
    public static void updateFreezeWidget(Context context, AppWidgetManager manager, int widgetId) {
        WidgetState config = AppHelpers.loadWidgetPreferences(context, widgetId);
        // Missing sizes are filled from the widget options and saved, so later updates skip this.
        if (config.minWidth == 0 || config.minHeight == 0 || config.maxWidth == 0 || config.maxHeight == 0) {
            Bundle options = manager.getAppWidgetOptions(widgetId);
            if (options != null) {
                WidgetSizeOptions size = new WidgetSizeOptions(options);
                config.minWidth = size.minWidth;
                config.maxWidth = size.maxWidth;
                config.minHeight = size.minHeight;
                config.maxHeight = size.maxHeight;
                config.save(context);
            }
        }
        ProgressRingRenderer renderer = new ProgressRingRenderer(context, 1);
        boolean portrait = SystemStorageUtils.isPortrait(context);
        int width = portrait ? config.minWidth : config.maxWidth;
        int height = portrait ? config.maxHeight : config.minHeight;
        int iconSize = Math.min(width, height) - DisplayUtils.pxToDpRounded(context.getResources().getDimensionPixelSize(R.dimen.widget_margin)) * 2;
        Point screen = new Point();
        DisplayUtils.getScreenSize(context, screen);
        iconSize = DisplayUtils.dpToPxRounded(Math.min(Math.min(iconSize, DisplayUtils.pxToDpRounded(screen.x)), DisplayUtils.pxToDpRounded(screen.y)));

        RemoteViews loading = new RemoteViews(context.getPackageName(), R.layout.layout_process_widget);
        loading.setImageViewBitmap(R.id.iv_widget, renderer.renderUsage(0, 100, iconSize, context.getString(R.string.loading), config.title));
        bindClickIntent(context, widgetId, loading);
        manager.updateAppWidget(widgetId, loading);

        List<String> running = new ArrayList<>();
        int total = 0;
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || context.getPackageName().equals(info.packageName)) {
                continue;
            }
            total++;
            if ((info.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                running.add(info.packageName);
            }
        }
        Logger2.log(context, "freeze apps widget (#" + widgetId + "), apps=" + running.size());
        config.packageNames.clear();
        config.packageNames.addAll(running);
        config.save(context);
        String countText = String.format(Locale.getDefault(), "%d", running.size());
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_process_widget);
        views.setImageViewBitmap(R.id.iv_widget, renderer.renderUsage(running.size(), total, iconSize, countText, config.title));
        views.setContentDescription(R.id.iv_widget, TextUtils.isEmpty(config.title) ? countText : config.title + "\n" + countText);
        bindClickIntent(context, widgetId, views);
        manager.updateAppWidget(widgetId, views);
    }

    /** A tap opens the widget window in mode 3 (stop the widget's apps) for this widget. */
    private static void bindClickIntent(Context context, int widgetId, RemoteViews views) {
        Intent intent = new Intent(context, WidgetMainWnd.class);
        intent.putExtra(WidgetMainWnd.KEY_WIDGET_MODE, 3);
        intent.putExtra(WidgetMainWnd.KEY_COMPONENT, new ComponentName(context, WidgetFreezeAppsConfWnd.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // makes the intent unique per widget so the pending intents do not replace each other
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setOnClickPendingIntent(R.id.iv_widget, Logger2.getActivityPendingIntent(context, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
