/*
 * Handles broadcasts for the clear-cache home-screen widgets and hands each lifecycle event to a
 * coroutine or a work call instead of doing the work in the receiver. Option changes, updates and
 * status broadcasts start through AsyncRunner.launchAsync, while deletion cleanup and restore are
 * launched on the IO dispatcher. Enabling schedules work through AppFlags, and disabling cancels
 * the worker by tag and then by its always-pending name. The static refreshPending flag is shared
 * state that stops a status broadcast from starting another cache refresh while it is set.
 */
package com.lorsaza.gphone.app2sd.widget.ClearCache;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler;

import unnamed.AppContext;
import unnamed.AppPrefs;
import unnamed.AsyncRunner;
import unnamed.CacheRefreshCoroutine;
import androidx.work.impl.utils.CancelWorkRunnable;
import unnamed.CoroutineDispatchers;
import unnamed.AppFlags;
import unnamed.IdsCleanupCoroutine;
import unnamed.IntentDispatcher;
import unnamed.IntentHandler;
import unnamed.PackageUtils;
import unnamed.WidgetRefreshCoroutine;
import unnamed.WidgetRefresher;
import unnamed.WidgetSettingsRestorer;
//import unnamed.WorkExecutor;
import unnamed.WidgetUpdateCoroutine;
import unnamed.WorkManagerHelper;
import androidx.work.impl.WorkManagerImpl;

public final class WidgetClearCacheProvider extends AppWidgetProvider {
	public static final AppContext defaultLock = new AppContext((byte) 3);
	/** The provider's refresher (WidgetRefresher kind 0: the clear-cache widgets' drawing). */
	public static final WidgetRefresher companion = new WidgetRefresher(0);
	/**
	 * Read in onReceive: while true, a status code of 2 starts no new CacheRefreshCoroutine.
	 */
	public static boolean refreshPending = false;

	@Override
	public final void onAppWidgetOptionsChanged(Context ctx, AppWidgetManager appwm,
			int appWidgetId, Bundle newOptions) {
		// A null options bundle means there is nothing to redraw, so no coroutine is started.
		if (newOptions == null) {
			return;
		}
		// The application context is passed because the coroutine can outlive this callback, while
		// the receiver's context is only meant for its duration.
		final Context appCtx = ctx.getApplicationContext();
		AsyncRunner.launchAsync(this, new WidgetRefreshCoroutine(appCtx, appWidgetId, newOptions, null, (byte) 0));
	}

	@Override
	public final void onDeleted(Context ctx, int[] appWidgetIds) {
		final Context appCtx = ctx.getApplicationContext();
		final blCoroutineExceptionHandler handler = CoroutineDispatchers.exceptionHandler;
		// Cleanup for the removed ids is launched on the IO dispatcher rather than through
		// launchAsync.
		AsyncRunner.launchOnDispatcher(this, CoroutineDispatchers.ioDispatcher,
				new IdsCleanupCoroutine(appWidgetIds, appCtx, null, (byte) 0));
	}

	@Override
	public final void onDisabled(Context ctx) {
		final WorkManagerImpl workManager = WorkManagerHelper.getWorkManager(ctx);
		try {
			// A failure cancelling by tag is ignored so the cancel by name below still runs.
			// was the library's inlined forTag: launchOperation(tracer, "CancelWorkByTag_" + tag, serial task executor, cancel by tag)
			CancelWorkRunnable.forTag("WidgetClearCacheUpdateWorker", workManager);
		}
		catch (Throwable ignore) {
		}
		// Cancelling by unique name stops the always-pending work once the last widget instance is
		// removed, which is when the platform calls onDisabled.
		WorkManagerHelper.cancelWorkByName(WorkManagerHelper.getWorkManager(ctx),
				"WidgetClearCacheUpdateWorker_AlwaysPending");
	}

	@Override
	public final void onEnabled(Context ctx) {
		AppFlags.scheduleAlwaysPendingClearCache(ctx);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Missing context, intent or resources ends handling silently.
		if (null == context || null == intent || null == context.getResources()) {
			return;
		}
		// The base class routes the standard widget broadcasts to the callbacks above; if it
		// throws, the custom handling below is skipped as well.
		try {
			super.onReceive(context, intent);
		}
		catch (Throwable ignore) {
			return;
		}
		final String action = intent.getAction();
		if (action == null) {
			return;
		}
		// ignore everything when the cached signature does not match
		if (PackageUtils.hasCachedSignature()
				&& PackageUtils.buildSignature(context).hashCode() != -1105923880) {
			return;
		}
		// Only status 2 starts a refresh; a missing "su" extra reads as 0. For example, su=2 with
		// refreshPending false launches CacheRefreshCoroutine, and su=2 with refreshPending true
		// does nothing. All other actions go to IntentDispatcher.
		if ("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
			final int statusId = intent.getIntExtra("su", 0);
			if (statusId == 2 && !refreshPending) {
				AsyncRunner.launchAsync(this, new CacheRefreshCoroutine(context, null, (byte) 4));
			}
		}
		else IntentDispatcher.dispatch(intent, new IntentHandler(context, (byte) 2));
	}

	@Override
	public final void onRestored(Context ctx, int[] oldWidgetIds, int[] newWidgetIds) {
		// Both the old and the new id arrays are passed so the restorer can carry settings over
		// from the old ids to the new ones, on the IO dispatcher.
		final Context appCtx = ctx.getApplicationContext();
		final blCoroutineExceptionHandler handler = CoroutineDispatchers.exceptionHandler;
		AsyncRunner.launchOnDispatcher(this, CoroutineDispatchers.ioDispatcher,
				new WidgetSettingsRestorer(appCtx, oldWidgetIds, newWidgetIds, ctx, null, (byte) 0));
	}

	@Override
	public final void onUpdate(Context ctx, AppWidgetManager appwm, int[] ids) {
		// A null id array means no widgets are updated.
		if (null == ids) {
			return;
		}
		final Context appCtx = ctx.getApplicationContext();
		AsyncRunner.launchAsync(this, new WidgetUpdateCoroutine(appCtx, ids, ctx, null, (byte) 0));
	}
}
