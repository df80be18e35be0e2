/*
 * Turns app-info requests into app info screens while a batch runs, and closes itself when asked.
 * Bus events and the launching or later intents all reach handleIntentAction. That method opens
 * app info on IO for the open action, or waits half a second and removes the task for the close
 * action. openAppInfo relays each request as a new open action, except when its counter sends it
 * to AppInfo.show instead.
 */
package com.lorsaza.gphone.app2sd.acs

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppEvents
import unnamed.AppInfo
import unnamed.AdFragmentBase
import unnamed.BgBatchEvent
import unnamed.ContextUtils
import unnamed.AppLogHelper
import unnamed.BusSubscription
import unnamed.LifecycleScope
import unnamed.Logger2
import unnamed.MultiActionReceiver

class BgBatchTaskerWnd : AdFragmentBase() {
    /**
     * Only openAppInfo increments it; onCreate, onNewIntent and onDestroy reset it to 0.
     */
    private var eventCounter = 0

    /** Takes the open-app-info broadcast ahead of the default receiver while this window is open. */
    private val directOpenReceiver: MultiActionReceiver

    init {
        directOpenReceiver = MultiActionReceiver(5, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131492957)
        val rootView = requireView<android.view.View>(2131297869)
        ShowTransparentNavigationBar(rootView, rootView)
        BusSubscription(AppEvents.instance, this, this)
        // Not exported, so only this app's broadcasts reach it; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, directOpenReceiver,
                IntentFilter("com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionDirectOpenAppInfo"),
                ContextCompat.RECEIVER_NOT_EXPORTED)
        eventCounter = 0
        // The launching intent is handled with isStopped false, while onNewIntent passes true.
        getIntent()?.let { intent ->
            LifecycleScope.launchOnLifecycle(this) {
                handleIntentAction(intent, false)
            }
        }
    }

    override fun onDestroy() {
        unregisterReceiver(directOpenReceiver)
        eventCounter = 0
        super.onDestroy()
    }

    fun onEvent(evt: BgBatchEvent) {
        // The sticky copy is removed first so later subscribers do not receive it again.
        AppEvents.instance.removeStickyEvent(evt)
        Logger2.log(ContextUtils.get(), "acs: higher receiver receives BgBatchTaskerWndDirectOpenAppInfoEvt for ${evt.target}")
        openAppInfo(evt.target)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        eventCounter = 0
        LifecycleScope.launchOnLifecycle(this) {
            handleIntentAction(intent, true)
        }
    }

    fun openAppInfo(name: String) {
        /* Every tenth request goes straight to AppInfo. */
        if (eventCounter % 10 == 9) {
            AppInfo.show(name)
            return
        }
        ++eventCounter
        // Launched in lifecycleScope, so a pending open is cancelled when the window is destroyed.
        lifecycleScope.launch {
            handleIntentAction(
                    Intent("com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionOpenAppInfo").putExtra("pkg", name),
                    false)
        }
    }

    companion object {
        suspend fun BgBatchTaskerWnd.handleIntentAction(intent: Intent, isStopped: Boolean) {
            when (intent.action) {
                "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionOpenAppInfo" -> {
                    val pkg = intent.getStringExtra("pkg")
                    // A missing or empty pkg extra ends handling with nothing opened.
                    if (pkg.isNullOrEmpty()) return
                    withContext(Dispatchers.IO) {
                        AppInfo.openAppInfo(this@handleIntentAction, intent, isStopped, pkg)
                    }
                }
                "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionCloseWnd" -> {
                    delay(500)
                    // finishAndRemoveTask also removes the task from the recent tasks list.
                    finishAndRemoveTask()
                }
            }
        }

        /**
         * Runs once, when the companion is first loaded, and registers one AppInfo subscriber at
         * priority -100, below default-priority subscribers; a failed registration is logged, not
         * thrown.
         */
        init {
            val receiver = AppInfo()
            // BgBatchEventHelper's class is nowhere in the tree (nothing uses the value)
            // BgBatchEventHelper(0)
            val bus: EventBus = AppEvents.instance
            if (!bus.isRegistered(receiver)) {
                try {
                    bus.register(receiver, -100)
                } catch (e: Throwable) {
                    AppLogHelper.logError(ContextUtils.get(), "blEventBus.register", e, false)
                }
            }
        }
    }
}
