/*
 * Runs one of five batch root commands as a background WorkManager coroutine job, chosen by the
 * integer "cmd" in its input data. doWork builds a RootCommandBlock for that cmd, wraps it in a
 * CommandTask with the work id and hands it to InputIds.run, casting the returned value to Result.
 * Each call is counted in the shared runningCount while it runs and tries to cancel the progress
 * notification in a finally block. The companion holds shared static state plus helpers that show
 * the progress notification for the same cmd values, extract a short reason from root command
 * error output, and list the numeric entries of a directory through RootShell.
 */
package com.lorsaza.gphone.app2sd.root

import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkerParameters
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger
import unnamed.BaseApplication
import unnamed.CommandTask
import unnamed.ComposeStates
import unnamed.Hashing
import unnamed.InputIds
import unnamed.NotificationUtil
import unnamed.RootCommandBlock
import unnamed.RootHelper
import unnamed.RootShell

class RootBatchHandleAppsWorker(ctx: Context, params: WorkerParameters)
    : blBaseCoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        val inputId = id
        // A missing "cmd" reads as 0, which reaches the else branch and fails without running any
        // command.
        val cmd = inputData.getInt("cmd", 0)
        // Incremented before the try so the decrement in finally balances it on every exit path,
        // including failure or a thrown exception.
        runningCount.incrementAndGet()
        val app = applicationContext
        try {
            // Cmds 1 to 4 differ only in the byte given to RootCommandBlock (1 passes 3, 2 passes
            // 4, 3 passes 2, 4 passes 1), while cmd 5 uses the constructor without that byte; each
            // cast throws ClassCastException if run returns something other than a Result.
            return when (cmd) {
                1 -> InputIds.run(
                    CommandTask(RootCommandBlock(this, app, cmd, null, 3.toByte()), inputId, null, 6.toByte())
                ) as Result
                2 -> InputIds.run(
                    CommandTask(RootCommandBlock(this, app, cmd, null, 4.toByte()), inputId, null, 6.toByte())
                ) as Result
                3 -> InputIds.run(
                    CommandTask(RootCommandBlock(this, app, cmd, null, 2.toByte()), inputId, null, 6.toByte())
                ) as Result
                4 -> InputIds.run(
                    CommandTask(RootCommandBlock(this, app, cmd, null, 1.toByte()), inputId, null, 6.toByte())
                ) as Result
                5 -> InputIds.run(
                    CommandTask(RootCommandBlock(app, cmd, this, null), inputId, null, 6.toByte())
                ) as Result
                else -> Result.failure()
            }
        } finally {
            runningCount.decrementAndGet()
            // Remove the progress notification once the batch is done.
            try {
                // Errors here are swallowed so they cannot replace the Result being returned or an
                // exception already in flight.
                app.getSystemService(NotificationManager::class.java)?.cancel(NOTIFY_ID)
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        /**
         * The same id is used for showing and cancelling, so each progress update replaces one
         * notification and doWork removes it.
         */
        private const val NOTIFY_ID = 101

        @JvmField
        var method: Method? = null
        @JvmField
        var pathKey: String? = null
        @JvmField
        var rootKey: String? = null
        @JvmField
        var available: Boolean? = null
        @JvmField
        var helper: RootHelper? = null
        @JvmField
        var shellKey: String? = null
        @JvmField
        var outputKey: String? = null
        @JvmField
        var commandKey: String? = null

        @JvmField
        val runningCount = AtomicInteger(0)
        @JvmField
        val batchCounter = AtomicInteger(0)
        @JvmField
        val entryMap = LinkedHashMap<Any?, Any?>()

        // Derives the key strings once from their encoded form.
        @JvmStatic
        fun initKeys() {
            // The first call that sets commandKey makes every later call return at once and keep
            // the first derived values.
            if (commandKey != null) {
                return
            }
            val className = String::class.java.name
            commandKey = Hashing.derive("GgxWFEAFDx0TTz8YUkwd", className)
            pathKey = Hashing.derive("GgxWDEEaBEMXTzAfEw4LR08SVkRd", className)
            shellKey = Hashing.derive("GgxWCEAfFQ8LQnNZAEwdR0dEFUELHw", className)
            outputKey = Hashing.derive("GgxWFVwFDEMETzAcFxpOQhk", className)
            rootKey = Hashing.derive("CwxWB0EeAgtKXScbAklLFA", className)
        }

        @JvmStatic
        fun showNotification(
            app: Context, cmd: Int, pkgName: String?,
            progress: Int, total: Int,
        ) {
            // An unknown cmd returns before any string lookup, so nothing is shown; cmds 4 and 5
            // share a title but use different texts.
            val titleId = when (cmd) {
                1 -> 2131886874
                2 -> 2131886884
                3 -> 2131886880
                4, 5 -> 2131886878
                else -> {
                    return
                }
            }
            val textId = when (cmd) {
                1 -> 2131886139
                2 -> 2131887005
                3 -> 2131886126
                4 -> 2131886123
                5 -> 2131886674
                else -> {
                    return
                }
            }
            // Every text except the one for cmd 5 takes the package name as argument.
            val withPkgName = cmd != 5
            val text = if (withPkgName) app.getString(textId, pkgName) else app.getString(textId)
            NotificationUtil.showNotification(app, NOTIFY_ID, app.getString(titleId), text, progress, total)
        }

        @JvmStatic
        fun parseRootError(msg: StringBuilder): String {
            // The raw message is logged before any parsing.
            ComposeStates.log(BaseApplication.getInstance(), "root func err:$msg$")
            // simple common error process
            // "[: 1: Failure [INSTALL_PARSE_FAILED_NO_CERTIFICATES]"
            var beg = msg.indexOf("Failure [")
            val end = msg.lastIndexOf("]")
            if (beg >= 0 && end >= 0) {
                // Skips the 9 characters of "Failure [" and takes text up to the last ']'; for "[:
                // 1: Failure [INSTALL_PARSE_FAILED_NO_CERTIFICATES]" this gives
                // "INSTALL_PARSE_FAILED_NO_CERTIFICATES", and if the last ']' is not past the
                // marker the other patterns are tried.
                beg += 9
                if (end > beg) {
                    return msg.substring(beg, end)
                }
            }
            // "...\nFailure - invalid apk path"
            beg = msg.indexOf("Failure - ")
            // A marker at the very start counts as well.
            if (beg >= 0) {
                // Skips the 10 characters of "Failure - " and keeps everything after it, including
                // any later lines.
                beg += 10
                return msg.substring(beg)
            }
            //  'Error: Unable to find package: com.google.android.gsf'
            beg = msg.indexOf("Error: ")
            if (beg >= 0) {
                // Skips the 7 characters of "Error: ", so the example above yields "Unable to find
                // package: com.google.android.gsf".
                beg += 7
                return msg.substring(beg)
            }
            return "unknown error"
        }

        /**
         * Runs `ls` on the given path as root and returns the entries that are
         * non-negative integers, or null if there are none.
         */
        @JvmStatic
        fun listNumericEntries(path: String): ArrayList<Int>? {
            val builder = StringBuilder()
            // Output is parsed only when the command exits with 0 and printed something; otherwise
            // the result is null.
            if (RootShell.exec("ls $path", builder) == 0 && builder.length > 0) {
                val list = ArrayList<Int>()
                val lines = builder.toString().split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                for (line in lines) {
                    try {
                        // Trimming removes spaces and control characters such as '\r'; lines that
                        // are not integers are skipped, and negative values are dropped, so lines
                        // "10", "abc", " 3 " give [10, 3].
                        val value = line.trim { it <= ' ' }.toInt()
                        if (value >= 0) {
                            list.add(value)
                        }
                    } catch (e: NumberFormatException) {
                    }
                }
                // An empty list is turned into null, so callers see a single "nothing found"
                // value.
                if (list.size > 0) {
                    return list
                }
            }
            return null
        }
    }
}
