package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context

import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider

import de.greenrobot.event.EventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CacheCheckerTask(val context: Context)
{
	suspend fun scheduleCheck()
	{
		try
		{
			AppTaskHelper.scheduleCacheCheck(context, true)
		}
		catch (t: Throwable)
		{
			// Scheduling failures are reported here and never reach the caller.
			ContextUtils.report("CacheCheckerWorker schedule err", t)
		}
	}

	suspend fun logSizes()
	{
		// Slots 1 to 6 hold the sizes. Slot 0 is not read. A result of a different shape makes
		// these casts throw.
		// CacheSizeTask kind 0 reads the stored totals (CacheSizeReader.readSizeArray) on the IO pool.
		val result = withContext(DispatcherPool.IO) { CacheSizeReader.readSizeArray(context) } as Array<*>
		val clearable = result[1] as Long
		val internal = result[2] as Long
		val external = result[3] as Long
		val clearableNoTiny = result[4] as Long
		val internalNoTiny = result[5] as Long
		val externalNoTiny = result[6] as Long
		Logger2.log(context, "calc size task: done")
		Logger2.log(context, "> clearable cache:" + MiscUtils.formatFileSize(2, clearable, false))
		Logger2.log(context, "> no tiny clearable cache:" + MiscUtils.formatFileSize(2, clearableNoTiny, false))
		Logger2.log(context, "> int. cache:" + MiscUtils.formatFileSize(2, internal, false))
		Logger2.log(context, "> no tiny int. cache:" + MiscUtils.formatFileSize(2, internalNoTiny, false))
		Logger2.log(context, "> ext. cache:" + MiscUtils.formatFileSize(2, external, false))
		Logger2.log(context, "> no tiny ext. cache:" + MiscUtils.formatFileSize(2, externalNoTiny, false))
		// The running flag is cleared before the done event is posted.
		CacheSizeReader.setCalcRunning(false)
		val bus: EventBus = AppEvents.bus
		// A single done event is created lazily and reused for every post.
		if (CacheSizeEvents.doneEvent == null)
		{
			CacheSizeEvents.doneEvent = CacheSizeDoneEvent()
		}
		bus.postSticky(CacheSizeEvents.doneEvent)
		bus.removeStickyEvent(ActivityEvent::class.java)
	}

	suspend fun checkFreezeSchedule()
	{
		// FreezeScheduler is nowhere in the tree and nothing calls this step: kept as a comment.
		// FreezeScheduler(context).run()
	}

	suspend fun runBackgroundTasks()
	{
		try
		{
			// BackgroundTasks is nowhere in the tree and nothing calls this step: kept as a comment.
			// BackgroundTasks.runOnce(context)
		}
		catch (t: Throwable)
		{
			// failures are ignored here
		}
	}

	suspend fun refreshClearCache()
	{
		WidgetRefresher.runSuspendTask(context)
	}

	suspend fun refreshFreezeWidgets()
	{
		// With no freeze widgets, this returns before touching AppWidgetManager.
		val widgetIds = Hashing.findWidgetIds(context, WidgetFreezeAppsProvider::class.java) ?: return
		val mgr = AppWidgetManager.getInstance(context)
		SettingKey.updateWidgetsSuspend(context, mgr, widgetIds)
	}

	suspend fun refreshFreezeFlagged()
	{
		// suppressBroadcast is reset in finally, so it never stays true after the refresh throws.
		WidgetFreezeAppsProvider.suppressBroadcast = true
		try
		{
			withContext(DispatcherPool.Default) { refreshFreezeWidgets() }
		}
		finally
		{
			WidgetFreezeAppsProvider.suppressBroadcast = false
		}
	}

	suspend fun refreshFreezeCount()
	{
		// SettingKey.fetchWidgetCount is nowhere in the tree and nothing calls this step: kept as a comment.
		// SettingKey.fetchWidgetCount(context)
	}

	suspend fun checkInstallUpdate()
	{
		InstallReferrerHelper.checkAndTrack(context)
	}

	companion object
	{
		/**
		 * The coroutine block that Java callers launch for a kind: kind 1 is logSizes (the size
		 * calculation's "done" status, CacheSizeReader.broadcastStatus(2)); no other kind is
		 * launched so.
		 */
		@JvmStatic
		fun block(context: Context, kind: Int): suspend CoroutineScope.() -> Unit = {
			if (kind == 1)
			{
				CacheCheckerTask(context).logSizes()
			}
		}
	}
}
