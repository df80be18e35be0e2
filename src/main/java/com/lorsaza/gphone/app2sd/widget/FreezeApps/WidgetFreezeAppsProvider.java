package com.lorsaza.gphone.app2sd.widget.FreezeApps;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler;

import unnamed.AppPrefs;
import unnamed.AsyncRunner;
import androidx.work.impl.utils.CancelWorkRunnable;
import unnamed.ConfigValue;
import unnamed.CoroutineDispatchers;
import unnamed.IdsCleanupCoroutine;
import androidx.work.impl.WorkManagerImpl;
import unnamed.PackageUtils;
import unnamed.ResultValue;
import unnamed.SettingKey;
import unnamed.WidgetRefreshCoroutine;
import unnamed.WidgetRefreshTask;
import unnamed.WidgetSettingsRestorer;
import unnamed.WidgetUpdateTask;
//import unnamed.WorkController;
import unnamed.WorkManagerHelper;

/**
 * Provider for the freeze-apps widget. Each host callback hands its work to AsyncRunner rather
 * than doing it inside the receiver call.
 */
public final class WidgetFreezeAppsProvider extends AppWidgetProvider {
    /**
     * onAppWidgetOptionsChanged.
     * @param context context
     * @param appWidgetManager appWidgetManager
     * @param appWidgetId appWidgetId
     * @param newOptions newOptions
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A null options bundle is ignored, and no options task is started.
        if (newOptions == null)
            return;

        // The task gets the application context, not the receiver context, which is only meant for
        // the length of this call.
        final Context app = context.getApplicationContext();
        final WidgetRefreshCoroutine updater = new WidgetRefreshCoroutine(app, appWidgetId, newOptions, null, (byte) 1);
        AsyncRunner.launch(this, updater);
    }

    /**
     * onDeleted.
     * @param context context
     * @param appWidgetIds appWidgetIds
     */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        final Context app = context.getApplicationContext();
        final blCoroutineExceptionHandler handler = CoroutineDispatchers.exceptionHandler;
        AsyncRunner.launchOn(this, CoroutineDispatchers.background, new IdsCleanupCoroutine(appWidgetIds, app, null, (byte) 1));
    }

    /**
     * onDisabled.
     * @param context context
     */
    @Override
    public final void onDisabled(Context context)
    {
        // stop auto update
        final WorkManagerImpl manager = WorkManagerHelper.getWorkManager(context);

        // cancel the 'WidgetFreezeAppsUpdateWorker' worker
        try {
            // Cancelling by tag runs on the work manager's serial executor. Any failure is
            // swallowed so that the by-name cancel below still runs.
            // was the library's inlined forTag: launchOperation(tracer, "CancelWorkByTag_" + tag, serial task executor, cancel by tag)
            CancelWorkRunnable.forTag("WidgetFreezeAppsUpdateWorker", manager);
        } catch (Throwable ignore) {
        }

        // cancel the 'WidgetFreezeAppsUpdateWorker_AlwaysPending' worker
        WorkManagerHelper.cancelWorkByName(WorkManagerHelper.getWorkManager(context), "WidgetFreezeAppsUpdateWorker_AlwaysPending");
    }

    /**
     * onEnabled.
     * @param context context
     */
    @Override
    public final void onEnabled(Context context) {
        // This schedules the always-pending work. onDisabled cancels the work named
        // WidgetFreezeAppsUpdateWorker_AlwaysPending.
        ConfigValue.scheduleAlwaysPending(context);
    }

    /**
     * onReceive.
     * @param context context
     * @param intent intent
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast with no context, intent or resources is dropped before any dispatch.
        if (context == null || intent == null || context.getResources() == null)
            return;

        // If the base dispatch throws, the broadcast is dropped entirely, including the refresh
        // handling below.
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
            // When a cached signature exists, the broadcast is ignored unless the hashCode of the
            // built signature string equals this fixed value.
            if (hash_sig.hashCode() != -1105923880)
                return;
        }
        final boolean apply;
        // Only two broadcasts lead to a refresh: batch force-stop finished, and a status update
        // whose "su" extra is 2. A missing "su" reads as 0, so no refresh happens.
        if (action.equals("com.lorsaza.gphone.app2sd.BatchForceStopAppsFinished")) {
            apply = true;
        } else if (action.equals("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated")) {
            final int su = intent.getIntExtra("su", 0);
            apply = su == 2;
        } else
            apply = false;
        // While suppressBroadcast is set, neither action refreshes the widget.
        if (apply && !suppressBroadcast) {
            final WidgetRefreshTask updater = new WidgetRefreshTask(context, null, (byte) 7);
            AsyncRunner.launch(this, updater);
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
        final blCoroutineExceptionHandler handler = CoroutineDispatchers.exceptionHandler;
        final WidgetSettingsRestorer restorer = new WidgetSettingsRestorer(app, oldWidgetIds, newWidgetIds, context, null, (byte) 1);
        AsyncRunner.launchOn(this, CoroutineDispatchers.background, restorer);
    }

    /**
     * onUpdate.
     * @param context context
     * @param appWidgetManager appWidgetManager
     * @param appWidgetIds appWidgetIds
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (appWidgetIds == null)
            return;

        final Context app = context.getApplicationContext();
        final int shift = 7 >> 0;
        final WidgetUpdateTask update = new WidgetUpdateTask(app, appWidgetIds, context, null, (byte) 1);
        AsyncRunner.launch(this, update);
    }

    public static final ResultValue appScope = new ResultValue((byte) 4);
    /**
     * The provider's companion (the clear-cache provider's is WidgetRefresher kind 0); its jobs
     * are static, so it has no kind of its own.
     */
    public static final SettingKey companion = new SettingKey(-1);

    /**
     * Asks every placed freeze-apps widget to redraw: an APPWIDGET_UPDATE broadcast to this
     * provider with all its ids (the clear-cache widgets' twin is WidgetRefresher.updateWidgets).
     * Nothing is sent when no widget is placed.
     */
    public static void updateAllWidgets(Context context) {
        final int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetFreezeAppsProvider.class));
        if (ids == null || ids.length == 0)
            return;
        final Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setComponent(new ComponentName(context, WidgetFreezeAppsProvider.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    /**
     * suppressBroadcast.
     */
    public static boolean suppressBroadcast;
}
