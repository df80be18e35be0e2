/*
 * Draws the circle storage widgets and reacts to widget and storage events. updateWidget loads one
 * widget's settings and refreshes its storage figures. It then renders a square bitmap sized to
 * the widget and screen, and pushes it with a description and a click that opens the settings
 * window. updateAllWidgets runs it for every placed widget, with calcFinished choosing between the
 * real summary and a loading hint. Most callbacks only queue background tasks, and onUpdate starts
 * a size calculation instead of drawing.
 */
package com.lorsaza.gphone.app2sd.widget.circle;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.widget.WidgetMainWnd;

import unnamed.ActionDispatcher;
import unnamed.AppSizeTask;
import unnamed.AsyncRunner;
import unnamed.BooleanChecks;
import unnamed.CircleRenderer;
import unnamed.SystemStorageUtils;
import unnamed.ComposeStates;
import unnamed.DeletedIdsTask;
import unnamed.DisplayUtils;
import unnamed.EnumUtils;
import unnamed.FileEventTask;
import unnamed.TaskRunner;
import unnamed.PackageUtils;
import unnamed.StatusUpdateTask;
import unnamed.TaskRunnable;
import unnamed.WidgetCircleConfig;

public class WidgetCircleProvider extends AppWidgetProvider {
    /**
     * UNSET = AppWidgetManager.INVALID_APPWIDGET_ID.
     */
    public static final int UNSET = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Renders one circle widget and pushes it to the widget host.
     * @param context context
     * @param appWidgetManager appWidgetManager
     * @param appWidgetId appWidgetId
     * @param calcFinished whether the summary text is ready
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean calcFinished) {
        // Fresh settings are loaded on every redraw, so saved edits from the settings window are
        // picked up.
        final WidgetCircleConfig cfg = WidgetCircleConfig.load(context, appWidgetId, 1);
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_circle);

        final CircleRenderer renderer = new CircleRenderer(cfg);
        final int ww, wh;
        // Portrait uses the narrow width with the tall height, and landscape the wide width with
        // the short height.
        if (SystemStorageUtils.isPortrait(context)) {
            ww = cfg.minWidth;
            wh = cfg.maxHeight;
        } else {
            ww = cfg.maxWidth;
            wh = cfg.minHeight;
        }
        // The usable side is the shorter edge minus the small padding on both sides. For example,
        // 180 and 250 with 8 padding gives 164.
        final int max = Math.min(ww, wh) - (context.getResources().getDimensionPixelSize(R.dimen.padding_small) << 1);
        final Point p = new Point();
        DisplayUtils.getScreenSize(context, p);
        // Screen pixels are turned into dp so they compare in the same unit as the widget sizes;
        // dim is later turned back into pixels for the render.
        p.x = DisplayUtils.pxToDpRounded(p.x);
        p.y = DisplayUtils.pxToDpRounded(p.y);
        // The square is also capped by the screen: 164 against a 411 by 891 screen stays 164.
        final int dim = Math.min(Math.min(max, p.x), p.y);

        // Storage figures are refreshed before they are read, so each redraw shows current values.
        cfg.refreshStorageStats(context);
        final long storageTotalPrimary = cfg.storageTotalPrimary;
        final long storageAvailableSecondary = cfg.storageAvailableSecondary;
        final long storageTotalTertiary = cfg.storageTotalTertiary;
        final long storageTotal = cfg.storageBlockTotal;

        final String summary;

        // Until the calculation is done, the widget shows a loading hint instead of the stored
        // summary.
        if (calcFinished) {
            summary = cfg.summary;
            final String extra = "update circle widget#" + appWidgetId + " with [" + summary + "]";
            ComposeStates.log(context, extra);
        } else
            summary = context.getString(R.string.hint_help_progress);// loading

        // set icon bitmap
        final Bitmap bitmap = renderer.render(storageTotal, storageTotalTertiary,
                storageAvailableSecondary, storageTotalPrimary,
                cfg.indicatorStyle, summary, cfg.itemText, DisplayUtils.dpToPxRounded(dim));
        views.setImageViewBitmap(R.id.widget_body, bitmap);

        {
            String accessibilityText;
            // Screen readers get the summary alone, or the item text and the summary on two lines.
            if (TextUtils.isEmpty(cfg.itemText))
                accessibilityText = summary;
            else
                accessibilityText = EnumUtils.concat(new StringBuilder(), cfg.itemText, "\n", summary);
            views.setContentDescription(R.id.widget_body, accessibilityText);
        }

        // set up click pending intent
        {
            final Intent intent = new Intent(context, WidgetMainWnd.class);
            intent.putExtra(WidgetMainWnd.KEY_WIDGET_MODE, 1);
            intent.putExtra(WidgetMainWnd.KEY_COMPONENT, new ComponentName(context, WidgetCircleConfWnd.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intent equality ignores extras but not data. Putting the intent's own URI in data
            // gives each widget id a distinct PendingIntent, so FLAG_UPDATE_CURRENT does not
            // overwrite another widget's extras.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            final PendingIntent pend_intent = ComposeStates.getActivityPendingIntent(context, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_body, pend_intent);
        }

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    public static void updateAllWidgets(Context context, boolean calcFinished) {
        // get appWidgetId of all widgets
        int[] appWidgetIds = null;
        // A null context, an empty id list or a failed lookup leaves appWidgetIds null, and
        // nothing is updated.
        if (context != null) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            try {
                final ComponentName componentName = new ComponentName(context, WidgetCircleProvider.class);
                final int[] temp_ary = appWidgetManager.getAppWidgetIds(componentName);
                if (temp_ary != null && temp_ary.length != 0)
                    appWidgetIds = temp_ary;
            } catch (Exception ignore) {
            }
        }

        if (appWidgetIds != null) {
            {
                final String extra = "update " + appWidgetIds.length + " widgets, done=" + calcFinished;
                ComposeStates.log(context, extra);
            }
            // The try surrounds the whole loop, so an exception on one widget stops the remaining
            // widgets from being drawn this round.
            try {
                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                for (final int appWidgetId : appWidgetIds) {
                    updateWidget(context, appWidgetManager, appWidgetId, calcFinished);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * onAppWidgetOptionsChanged.
     * @param context context
     * @param awmgr awmgr
     * @param widgetId widgetId
     * @param newOptions newOptions
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager awmgr,
                                          int widgetId, Bundle newOptions) {
        final Context app = context.getApplicationContext();
        // The option change is handled off the broadcast thread by a task given the application
        // context.
        final TaskRunner updater = new TaskRunner(app, awmgr, widgetId, newOptions);
        AsyncRunner.runAsync(this, updater);
    }

    /**
     * onDeleted.
     * @param context context
     * @param appWidgetIds appWidgetIds
     */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        final Context app = context.getApplicationContext();
        // Cleanup for the removed ids runs as a background task.
        final DeletedIdsTask cleanup = new DeletedIdsTask(appWidgetIds, app, (byte) 11);
        AsyncRunner.runAsync(this, cleanup);
    }

    /**
     * onDisabled.
     * @param context context
     */
    @Override
    public final void onDisabled(Context context) {
    }

    /**
     * onEnabled.
     * @param context context
     */
    @Override
    public final void onEnabled(Context context) {
    }

    /**
     * onReceive.
     * @param context context
     * @param intent intent
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null || intent == null || context.getResources() == null)
            return;

        // If the base handling throws, the broadcast is dropped without running this provider's
        // own handling.
        try {
            super.onReceive(context, intent);
        } catch (Throwable ignore) {
            return;
        }
        final String action = intent.getAction();
        if (action == null)
            return;
        // verify the signature hash when one is available
        if (PackageUtils.hasCachedSignature()) {
            final String hash_sig = PackageUtils.buildSignature(context).toCharsString();
            if (hash_sig.hashCode() != -1105923880)
                return;
        }
        final Context app = context.getApplicationContext();
        if ("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
            // The status code defaults to 0 when the extra is missing and is passed to the task as
            // is.
            final int su = intent.getIntExtra("su", 0);
            final StatusUpdateTask updater = new StatusUpdateTask(app, su);
            AsyncRunner.runAsync(this, updater);
        } else if ("android.intent.action.MEDIA_MOUNTED".equals(action) ||
                "android.intent.action.MEDIA_UNMOUNTED".equals(action) ||
                "android.intent.action.MEDIA_REMOVED".equals(action)) {
            // Mount, unmount and removal of media each queue the same background task.
            final FileEventTask updater = new FileEventTask(app, (byte) 27);
            AsyncRunner.runAsync(this, updater);
        } else {
            // All other actions, including those the base class already handled, go to the
            // dispatcher.
            final ActionDispatcher onAction = new ActionDispatcher(context, (byte) 15);
            BooleanChecks.handleAction(intent, onAction);
        }
    }

    /**
     * onRestored.
     * @param context context
     * @param oldWidgetIds oldWidgetIds
     * @param newWidgetIds newWidgetIds
     */
    @Override
    public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        final Context app = context.getApplicationContext();
        final TaskRunnable update = new TaskRunnable((byte) 3, app, oldWidgetIds, newWidgetIds, false);
        AsyncRunner.runAsync(this, update);
    }

    /**
     * onUpdate.
     * @param context context
     * @param appWidgetManager appWidgetManager
     * @param appWidgetIds appWidgetIds
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Draws nothing here: it only starts AppSizeTask.startCalc with the two flags below, and
        // the ids and manager passed in are not used.
        final int size = appWidgetIds.length;
        final boolean force_calc = false;
        final boolean update_ui_on_ready = true;
        AppSizeTask.startCalc(context, force_calc, update_ui_on_ready);
    }
}
