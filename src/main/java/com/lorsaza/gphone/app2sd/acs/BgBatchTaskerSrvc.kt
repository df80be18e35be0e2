/*
 * Runs a stored batch of per-app tasks in a background service, one app at a time. Each start
 * command runs a batch only when the "_f_" preference is false, since its default is true. The
 * batch runs on an IO scope under a mutex, so batches from repeated starts run one after another
 * and do not overlap. For each stored entry, handleAppTask shows progress, sets the accessibility
 * service's modes, requests the app's info screen, suspends on waiter for a label and result, and
 * then saves the record. hidePipWindow then resets those modes, schedules the progress window to
 * hide and closes the batch window; broadcasts mark the start and finish of the batch and of each
 * app.
 */
package com.lorsaza.gphone.app2sd.acs

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.os.IBinder
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.BaseService
import unnamed.BatchTaskStore
import unnamed.BroadcastUtils
import unnamed.ComponentChecker
import unnamed.HandlerProvider
import unnamed.IconCache
import unnamed.Logger2
import unnamed.MultiActionReceiver
import unnamed.PackageUtils
import unnamed.PreferenceWriter
import unnamed.UsageRecord

class BgBatchTaskerSrvc : BaseService() {
    /**
     * Holds the continuation of the app task now waiting and is replaced for each app; the batch
     * mutex keeps it to one pending wait at a time.
     */
    var waiter: Continuation<Pair<String, Boolean>>? = null
    /**
     * Created by the first start that actually runs a batch, which is why onDestroy checks
     * isInitialized before cancelling.
     */
    private lateinit var srvcScope: CoroutineScope
    private val batchLock = Mutex()
    private val finishReceiver = MultiActionReceiver(4, this)

    override fun onCreate() {
        super.onCreate()

        Logger2.log(this, "acs: BBTS created")
        // Nothing in this class sets it back to false, including onDestroy.
        created = true

        val filter = IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2")
        IconCache.register(this, finishReceiver, filter)
    }

    override fun onDestroy() {
        Logger2.log(this, "acs: BBTS destroyed")
        unregisterReceiver(finishReceiver)
        if (::srvcScope.isInitialized) {
            srvcScope.cancel()
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The preference defaults to true, so with no stored value this start stops without
        // running anything.
        if (BatchTaskStore.getInstance().getPreferences().getBoolean("_f_", true)) {
            stopSelfResult(startId)
        } else {
            if (!::srvcScope.isInitialized) {
                // SupervisorJob keeps a failed batch from cancelling the scope that later starts
                // use.
                srvcScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            }
            srvcScope.launch {
                // withLock queues starts: a second start waits for the running batch to end, then
                // reads the store again.
                batchLock.withLock { runBatch(startId) }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Runs the stored tasks in order, one app at a time, and stops this start once all are done
     * or the user cancels one.
     */
    suspend fun runBatch(startId: Int) {
        val store = BatchTaskStore.getInstance()
        // Keys whose entry is missing are skipped without counting, so seq counts only processed
        // apps while total stays keys.size; for example, 5 keys with one missing end at seq 4 of
        // 5.
        val keys = store.getKeys(true)
        sendAppBroadcast("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskStart2", null)
        var seq = 0
        for (key in keys) {
            val usage = store.getEntry(key as String) ?: continue
            seq++
            val (_, cancelledByUser) = handleAppTask(seq, keys.size, usage)
            // The second value is the waiter's result; true stops the loop and leaves the later
            // apps unprocessed.
            if (cancelledByUser) break
        }
        // hidePipWindow gets the last seq so that clearHandler can show seq + 1 over seq.
        hidePipWindow(seq)
        sendAppBroadcast("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2", null)
        // stopSelfResult stops the service only if startId is the most recent start, so a newer
        // queued start keeps it alive for its own batch.
        stopSelfResult(startId)
    }

    /** Shows app seq of total, with its label, in the progress window. */
    suspend fun setHandler(seq: Int, total: Int, label: String) {
        BgAutoAccessPipWnd.lock.startOverlay(this, seq, total, label, "")
    }

    /** A count above the total hides the progress window's bar once the run is done. */
    suspend fun clearHandler(seq: Int) {
        // For example, after 4 apps it shows 5 of 4, with an empty label.
        BgAutoAccessPipWnd.lock.startOverlay(this, seq + 1, seq, "", "")
    }

    /**
     * Asks the batch tasker window (or, with none open, the default receiver) to open the app's
     * info screen.
     */
    fun openAppDetails(pkg: String) {
        val intent = Intent("com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionDirectOpenAppInfo")
        intent.setPackage(packageName)
        intent.putExtra("pkg", pkg)
        // setPackage limits the ordered broadcast to this app's own receivers.
        sendOrderedBroadcast(intent, null)
    }

    fun sendAppBroadcast(action: String, pkg: String?) {
        val intent = Intent(action)
        intent.setPackage(packageName)
        pkg?.let {
            intent.putExtra("pkg", it)
        }
        // The pkg extra is added only when it is non-null; the batch start and finish broadcasts
        // send none.
        BroadcastUtils.send(this, intent)
    }

    companion object {
        // Store.getBgTask() is nowhere in the tree and nothing reads this value:
        // private val taskDispatcher by lazy { Store.getBgTask() }

        var created = false

        suspend fun BgBatchTaskerSrvc.handleAppTask(seq: Int, total: Int, usage: UsageRecord): Pair<Boolean, Boolean> {
            Logger2.log(this, "acs: BBTS handle app [${usage.key}], $seq/$total")
            val pkg = usage.key
            // A failed lookup or a missing item info falls back to the package name as the label.
            val pkgLabel = try {
                val manager: PackageManager = PackageUtils.getPackageManager(this)
                val info: PackageItemInfo? = PackageUtils.getItemInfo(manager, pkg, PackageUtils.defaultFlags)
                info?.loadLabel(manager)?.toString() ?: pkg
            } catch (e: Throwable) {
                pkg
            }
            withContext(Dispatchers.Default) {
                setHandler(seq, total, pkgLabel)
            }
            // hidePipWindow undoes these at the end of the batch with setCmd(1) and setSfm(false).
            AutoAccessSrvc.setSfm(this, true)
            AutoAccessSrvc.setCmd(2, this, true)
            sendAppBroadcast("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppStart2", pkg)

            // startTime is stamped before the request and finishTime after the wait, so the saved
            // record spans the whole wait.
            usage.startTime = System.currentTimeMillis()
            withContext(Dispatchers.Default) {
                openAppDetails(pkg)
            }
            /* Suspends until the finish receiver resumes [waiter]. */
            val (label, result) = suspendCoroutine<Pair<String, Boolean>> { waiter = it }
            usage.label = label

            usage.finishTime = System.currentTimeMillis()
            // The record is written back as JSON under its own key and flushed, so the label and
            // times persist after the batch.
            PreferenceWriter(BatchTaskStore.getInstance().getPreferences()).run {
                putString(usage.key, usage.toJson().toString())
                flush()
            }
            sendAppBroadcast("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2", pkg)
            // The first value is true when the returned label is empty; runBatch ignores it.
            return Pair(label.isEmpty(), result)
        }

        suspend fun BgBatchTaskerSrvc.hidePipWindow(seq: Int) {
            withContext(Dispatchers.Default) {
                clearHandler(seq)
            }
            AutoAccessSrvc.cancelPendingEvents(this)
            AutoAccessSrvc.setCmd(1, this, true)
            AutoAccessSrvc.setSfm(this, false)
            val cn = ComponentName(this, BgAutoAccessPipWnd::class.java)
            // cur is used only in the log line below.
            val cur = if (ComponentChecker.isComponentEnabled(this, cn)) {
                "show"
            } else "hide"
            Logger2.log(this, "acs.Toast: request to hide, cur is $cur")
            // Removing before posting leaves a single pending hide, one second later, even if this
            // is called again.
            HandlerProvider.handler.removeCallbacks(BgAutoAccessPipWnd.hideToken)
            HandlerProvider.handler.postDelayed(BgAutoAccessPipWnd.hideToken, 1000L)

            /* Close BgBatchTaskerWnd. */
            val intent = Intent(this, BgBatchTaskerWnd::class.java)
            intent.action = "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionCloseWnd"
            // NEW_TASK is required to start an activity from a service; CLEAR_TOP clears any
            // activities above an existing instance of the window.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }
}
