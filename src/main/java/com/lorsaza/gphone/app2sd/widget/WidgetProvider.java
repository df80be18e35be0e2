/*
 * Builds and pushes RemoteViews for the cache-size widget, showing either a loading text or the
 * cached totals, free storage and the time of the last calculation. updateAllWidgets finds every
 * instance of this provider and redraws each through updateWidget. onReceive and onUpdate trigger
 * size calculations via AppSizeTask, or a WidgetUpdateTask for status broadcasts. timeFormat is a
 * formatter shared across calls.
 */
package com.lorsaza.gphone.app2sd.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import java.text.DateFormat;
import java.util.Random;

import unnamed.AlertBuilder;
import unnamed.AppPrefs;
import unnamed.AsyncRunner;
import unnamed.ComposeStates;
import unnamed.FormatUtils;
import unnamed.AppSizeTask;
import unnamed.RandomHolder;
import unnamed.WidgetUpdateTask;
import unnamed.StorageUtils;
import unnamed.StringFormatter;

public class WidgetProvider extends AppWidgetProvider {
	/**
	 * Created on first use in updateWidget as a short time format for the default locale, then
	 * reused.
	 */
	public static DateFormat timeFormat;

	public static void updateWidget(Context ctx, AppWidgetManager awm, int appWidgetId,
			boolean loaded) {
		final Resources res = ctx.getResources();
		final RemoteViews view = new RemoteViews(ctx.getPackageName(), R.layout.widget_app2sd);

		if (loaded) {
			// Index 0 holds the calculation time, 1 the total size and 4 the filtered size; each
			// must be a Long or the cast throws.
			Object time[] = AppSizeTask.readCachedTotals(ctx);
			final long totalSize = (Long) time[1];
			final long filteredSize = (Long) time[4];
			String key = PrefsWnd.PACKAGE_KEY;
			// With tiny caches ignored, the filtered size is shown. For example, a total of 50 MB
			// and a filtered size of 48 MB display as 48 MB.
			final long appsSize = AppPrefs.isIgnoreTinyCache() ? filteredSize : totalSize;
			view.setTextViewText(R.id.packages_total_cache_size, FormatUtils.formatSize(2, appsSize, true));
			Random random = RandomHolder.random;
			view.setTextViewText(R.id.phone_storage_available, res.getString(R.string.widget_storage_avail,
					FormatUtils.formatSize(1, StorageUtils.getTotalFreeSpace(AlertBuilder.getCurrent()), true)));
			DateFormat tf = timeFormat;
			if (null == tf) {
				tf = timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
			}
			view.setTextViewText(R.id.the_time, tf.format((Long) time[0]));
		}
		else {
			// The other two fields are cleared so stale values are not shown beside the loading
			// text.
			view.setTextViewText(R.id.packages_total_cache_size, res.getString(R.string.txt_loading));
			view.setTextViewText(R.id.phone_storage_available, "");
			view.setTextViewText(R.id.the_time, "");
		}
		Intent iMain = new Intent(ctx, WidgetMainWnd.class);
		iMain.putExtra(WidgetMainWnd.KEY_WIDGET_MODE, 0);
		iMain.putExtra(WidgetMainWnd.KEY_COMPONENT, (Parcelable) null);
		iMain.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// Extras do not count in intent equality, so giving each intent its own URI data keeps one
		// widget's PendingIntent from replacing another's extras under FLAG_UPDATE_CURRENT.
		iMain.setData(Uri.parse(iMain.toUri(Intent.URI_INTENT_SCHEME))); // always new intent
		view.setOnClickPendingIntent(R.id.the_main_window, ComposeStates.getActivityPendingIntent(ctx,
				iMain, PendingIntent.FLAG_UPDATE_CURRENT));
		awm.updateAppWidget(appWidgetId, view);
	}

	public static void updateAllWidgets(Context ctx, boolean loaded) {
		int appWidgetIds[] = null;
		// The do/while(false) block lets a null context skip the lookup. A failed or empty lookup
		// leaves the ids null, so nothing is logged or drawn.
		do {
			if (ctx == null) {
				break;
			}
			final AppWidgetManager awm = AppWidgetManager.getInstance(ctx);
			try {
				final ComponentName comp = new ComponentName(ctx, WidgetProvider.class);
				appWidgetIds = awm.getAppWidgetIds(comp);
			}
			catch (Exception ex) {
			}
			if (appWidgetIds == null || appWidgetIds.length == 0) {
				appWidgetIds = null;
			}
		}
		while (false);
		if (appWidgetIds != null) {
			ComposeStates.logMessage(ctx, StringFormatter.joinParts(
					"update ", appWidgetIds.length, " widgets, ")
					.append(loaded ? "done" : "start").toString());
			// An exception on one widget stops the loop, so later widgets are not redrawn.
			try {
				final AppWidgetManager awm = AppWidgetManager.getInstance(ctx);
				for (final int appWidgetId : appWidgetIds) {
					updateWidget(ctx, awm, appWidgetId, loaded);
				}
			}
			catch (Exception e) {
			}
		}
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent == null || context == null || context.getResources() == null) {
			return;
		}
		final String action = intent.getAction();
		if (action == null) {
			return;
		}
		// Both a refresh request and a finished cache clear restart the calculation for all
		// packages.
		if ("com.lorsaza.gphone.app2sd.widget.ActionRefresh".equals(action)) {
			AppSizeTask.startCalcAll(context);
			return;
		}
		if ("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished".equals(action)) {
			AppSizeTask.startCalcAll(context);
			return;
		}
		if ("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
			// A missing "su" extra is passed to WidgetUpdateTask as 0.
			final int su = intent.getIntExtra("su", 0);
			AsyncRunner.runAsync(this, new WidgetUpdateTask(this, su));
			return;
		}
		// Any other action falls to the base class, and its exceptions are swallowed.
		try {
			super.onReceive(context, intent);
		}
		catch (Exception ex) {
		}
	}

	@Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		final int numWidgets = appWidgetIds.length;
		// The given ids are not used; a calculation is started, and redrawing the widgets is left
		// to the code that follows it.
		AppSizeTask.startCalc(context, false, true);
	}
}
