package com.lorsaza.gphone.app2sd.widget.FindApps

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import unnamed.CoroutineDispatchers
import unnamed.AppScope
import unnamed.CoroutineRunner
import androidx.glance.appwidget.AppWidgetId
// glance's internal session (FindAppsWidget, WidgetCache, WidgetOptions, WidgetIdMigration, tryRunDirect: held nowhere) is not reached
//import unnamed.FindAppsWidget
//import unnamed.WidgetCache
//import unnamed.WidgetIdMigration
//import unnamed.WidgetOptions
//import unnamed.tryRunDirect

class WidgetFindAppsProvider : AppWidgetProvider() {
    val coroutineContext: CoroutineContext = CoroutineDispatchers.background
    // glance's internal session is not reached (see the imports)
//    val glanceAppWidget = FindAppsWidget()

    companion object {}

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
        //  Drop the cached widget state.
        // glance's internal session is not reached (see the imports)
//        WidgetCache.items.clear()
    }

    suspend fun updateWidgetOptions(scope: CoroutineScope, context: Context, appWidgetId: Int, newOptions: Bundle?) {
        initTestObj(scope, context)
        // glance's internal session is not reached (see the imports)
//        glanceAppWidget.runSession(context, AppWidgetId(appWidgetId), newOptions) { it.updateOptions(newOptions) }
    }

    suspend fun triggerAction(scope: CoroutineScope, context: Context, appWidgetId: Int, actionKey: String) {
        initTestObj(scope, context)
        // glance's internal session is not reached (see the imports)
//        glanceAppWidget.runSession(context, AppWidgetId(appWidgetId), null) { it.runAction(actionKey) }
    }

    suspend fun updateWidgets(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) {
        initTestObj(scope, context)
        // Widgets update concurrently; awaitAll suspends until all finish and fails as soon as any
        // one of them fails.
        // glance's internal session is not reached (see the imports)
//        appWidgetIds.map { appWidgetId ->
//            scope.async { glanceAppWidget.update(context, appWidgetId) }
//        }.awaitAll()
    }

    /** Refreshes all the given widgets at once: the same work as updateWidgets. */
    suspend fun refreshWidgetsConcurrently(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) {
        updateWidgets(scope, context, appWidgetIds)
    }

    /** Refreshes the given widgets one after another, in the order of the given ids. */
    suspend fun sequentiallyRefreshWidgets(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidgets(scope, context, intArrayOf(appWidgetId))
        }
    }

    /** Refreshes one widget by running the given action on it: the same work as triggerAction. */
    suspend fun refreshWidget(scope: CoroutineScope, context: Context, appWidgetId: Int, actionKey: String) {
        triggerAction(scope, context, appWidgetId, actionKey)
    }

    suspend fun deleteWidgets(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) {
        initTestObj(scope, context)
        // Deletions run one after another, in the order of the given ids.
        for (appWidgetId in appWidgetIds) {
            // glance's internal session is not reached (see the imports)
//            glanceAppWidget.deleted(context, appWidgetId)
        }
    }

    /**
     * Starts startUpdates without waiting for it. Every suspend entry point calls this before
     * touching a session.
     */
    fun initTestObj(scope: CoroutineScope, context: Context) {
        scope.launch {
            // glance's internal session is not reached (see the imports)
//            glanceAppWidget.startUpdates(context)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        // Saving runs in its own coroutine on the app scope, so the update below starts without
        // waiting for it.
        AppScope.scope.launch(CoroutineDispatchers.defaultDispatcher) {
            // glance's internal session is not reached (see the imports)
//            WidgetOptions.save(appWidgetId, newOptions)
        }
        handleOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    fun handleOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        //  Falls back to a background coroutine when the work can't be done right here.
        // glance's internal session is not reached (see the imports)
//        if (!tryRunDirect(context) { glanceAppWidget.updateOptionsNow(appWidgetId, newOptions) }) {
            CoroutineRunner.launchOn(this, coroutineContext) {
                updateWidgetOptions(this, context, appWidgetId, newOptions)
            }
//        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // glance's internal session is not reached (see the imports)
//        if (!tryRunDirect(context) { glanceAppWidget.updateNow(appWidgetIds) }) {
            CoroutineRunner.launchOn(this, coroutineContext) {
                updateWidgets(this, context, appWidgetIds)
            }
//        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // glance's internal session is not reached (see the imports)
//        if (!tryRunDirect(context) { glanceAppWidget.deletedNow(appWidgetIds) }) {
            CoroutineRunner.launchOn(this, coroutineContext) {
                deleteWidgets(this, context, appWidgetIds)
            }
//        }
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        // The migration is given the application context rather than the receiver's context.
        val applicationContext = context.applicationContext
        val handler: blCoroutineExceptionHandler = CoroutineDispatchers.exceptionHandler
        CoroutineRunner.launchOn(this, CoroutineDispatchers.defaultDispatcher) {
            // glance's internal session is not reached (see the imports)
//            WidgetIdMigration.migrate(applicationContext, oldWidgetIds, newWidgetIds)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            when (intent.action) {
                Intent.ACTION_LOCALE_CHANGED,
                "androidx.glance.appwidget.action.DEBUG_UPDATE" -> {
                    val manager = AppWidgetManager.getInstance(context)
                    // canonicalName is null for anonymous or local classes; the exception is
                    // caught below and the broadcast is dropped.
                    val canonicalName = javaClass.canonicalName
                        ?: throw IllegalStateException("no canonical name")
                    val componentName = ComponentName(context.packageName, canonicalName)
                    onUpdate(
                        context, manager,
                        if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
                            intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!
                        else
                            manager.getAppWidgetIds(componentName)
                    )
                }
                "ACTION_TRIGGER_LAMBDA" -> {
                    val actionKey = intent.getStringExtra("EXTRA_ACTION_KEY")
                        ?: throw IllegalStateException("Intent is missing ActionKey extra")
                    // -1 is the default that marks a missing id, and the intent is rejected in
                    // that case.
                    val appWidgetId = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    if (appWidgetId == -1) {
                        throw IllegalStateException("Intent is missing AppWidgetId extra")
                    }
                    // glance's internal session is not reached (see the imports)
//                    if (!tryRunDirect(context) { glanceAppWidget.triggerActionNow(appWidgetId, actionKey) }) {
                        CoroutineRunner.launchOn(this, coroutineContext) {
                            triggerAction(this, context, appWidgetId, actionKey)
                        }
//                    }
                }
                else -> super.onReceive(context, intent)
            }
        } catch (e: Throwable) {
        }
    }
}
