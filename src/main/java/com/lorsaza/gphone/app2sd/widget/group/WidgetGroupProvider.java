/*
 * Home-screen widget provider for group widgets. Each lifecycle callback hands its widget ids and
 * the application context to a background coroutine task instead of doing the work inline.
 * onReceive first lets the framework dispatch the broadcast, then passes the intent on for further
 * handling.
 */
package com.lorsaza.gphone.app2sd.widget.group;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler;

import unnamed.CoroutineDispatchers;
import unnamed.CoroutineRunner;
import unnamed.BooleanChecks;
import unnamed.IdsCleanupCoroutine;
import unnamed.IgnoredListTask;
import unnamed.ReceiverTask;
import unnamed.RestoreTask;

public final class WidgetGroupProvider extends AppWidgetProvider {
	public static final int DEFAULT_FLAG = 0;

	@Override
	public final void onDeleted(Context ctx, int[] ids) {
		Context appCtx = ctx.getApplicationContext();
		IdsCleanupCoroutine block = new IdsCleanupCoroutine(ids, appCtx, null, (byte) 2);
		CoroutineRunner.launch(this, block);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts with a null context or intent, or a context without resources, are dropped
		// before any dispatch.
		if (null == context || null == intent) {
			return;
		}
		Resources resource = context.getResources();
		if (null == resource) {
			return;
		}
		// AppWidgetProvider.onReceive routes the broadcast to onUpdate, onDeleted, onRestored and
		// the rest; if it throws, the broadcast is dropped without the extra handling below.
		try {
			super.onReceive(context, intent);
		} catch (Throwable ignored) {
			return;
		}
		ReceiverTask func = new ReceiverTask(context, (byte) 3);
		BooleanChecks.dispatchIntent(intent, func);
	}

	@Override
	public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
		Context appCtx = context.getApplicationContext();
		blCoroutineExceptionHandler handler = CoroutineDispatchers.exceptionHandler;
		RestoreTask block = new RestoreTask(appCtx, oldWidgetIds, newWidgetIds, context, null);
		// Restore work runs on the IO dispatcher and receives both the old and the new id arrays.
		CoroutineRunner.launchOn(this, CoroutineDispatchers.ioDispatcher, block);
	}

	@Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Context appCtx = context.getApplicationContext();
		IgnoredListTask block = new IgnoredListTask(appWidgetIds, appCtx, appWidgetManager, null, (byte) 11);
		CoroutineRunner.launch(this, block);
	}
}
