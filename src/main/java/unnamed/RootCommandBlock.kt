package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import com.lorsaza.gphone.app2sd.root.RootBatchHandleAppsWorker
import org.json.JSONObject
import java.io.File
import java.util.Locale

/**
 * One root batch of RootBatchHandleAppsWorker on its stored input ("pkgs" with their labels
 * "ans"; "mvsd" for a move): each package's command goes through the root shell, with a progress
 * notification per package. Kind 3 moves (cmd 1), 4 uninstalls (cmd 2), 2 freezes (cmd 3), 1
 * clears the packages' caches (cmd 4), and the other constructor clears every app's cache (cmd 5).
 * The batch succeeds only when every command did.
 */
class RootCommandBlock private constructor(
    private val worker: RootBatchHandleAppsWorker,
    private val app: Context,
    private val cmd: Int,
    private val kind: Byte,
) : suspend (JSONObject) -> ListenableWorker.Result {

    // The fourth argument is the coroutine's completion, which a fresh block does not have yet.
    constructor(worker: RootBatchHandleAppsWorker, app: Context, cmd: Int, completion: Any?, kind: Byte)
            : this(worker, app, cmd, kind)

    constructor(app: Context, cmd: Int, worker: RootBatchHandleAppsWorker, completion: Any?)
            : this(worker, app, cmd, 0.toByte())

    override suspend fun invoke(input: JSONObject): ListenableWorker.Result {
        RootBatchHandleAppsWorker.initKeys()
        if (cmd == 5) {
            return clearAllCache()
        }
        val pkgs = JsonUtils.getStringArray(input, "pkgs")
        val ans = JsonUtils.getStringArray(input, "ans")
        // A missing or empty list on either side fails the batch without running any command.
        if (pkgs == null || pkgs.isEmpty() || ans == null || ans.isEmpty()) {
            return ListenableWorker.Result.failure()
        }
        // A move needs its direction given; without it the batch is treated as empty.
        if (kind == 3.toByte() && !input.has("mvsd")) {
            return ListenableWorker.Result.failure()
        }
        val moveToSd = input.optBoolean("mvsd", false)
        val cachePrefixes = HashSet<String>()
        if (kind == 1.toByte()) {
            collectCacheDirs(cachePrefixes)
        }
        var okNum = 0
        val numOfPkgs = pkgs.size
        for (i in 0 until numOfPkgs) {
            val pkg = pkgs[i]
            // Package names go straight into shell commands, so only plain names are run.
            if (pkg.isNullOrEmpty() || !isValidPackageName(pkg)) {
                continue
            }
            // The labels are indexed in parallel with the packages.
            val an = ans[i]
            RootBatchHandleAppsWorker.showNotification(app, cmd, an, i, numOfPkgs)
            val errMsg = when (kind) {
                3.toByte() -> move(pkg, moveToSd)
                4.toByte() -> runExpectingSuccess(String.format(Locale.US, RootBatchHandleAppsWorker.commandKey!!, pkg))
                2.toByte() -> {
                    // A freeze is judged by the exit code alone.
                    val res = StringBuilder()
                    if (RootShell.exec(String.format(Locale.US, RootBatchHandleAppsWorker.rootKey!!, pkg), res) != 0)
                        RootBatchHandleAppsWorker.parseRootError(res) else null
                }
                else -> deleteCacheDirs(cachePrefixes, pkg)
            }
            if (errMsg == null) {
                okNum++
            } else {
                ComposeStates.log(app, "root cmd($cmd) failed for $pkg, $errMsg")
            }
        }
        ComposeStates.log(app, "root cmd($cmd) done for $okNum/$numOfPkgs apps")
        return if (okNum == numOfPkgs) ListenableWorker.Result.success() else ListenableWorker.Result.failure()
    }

    private fun runExpectingSuccess(command: String): String? {
        val res = StringBuilder()
        // A command counts as done only if it exits with 0 and prints "Success".
        if (RootShell.exec(command, res) != 0 || res.indexOf("Success") < 0) {
            return RootBatchHandleAppsWorker.parseRootError(res)
        }
        return null
    }

    /** To the SD card's volume or to internal storage with pm; without an SD volume, through a reinstall. */
    private fun move(pkg: String, toSd: Boolean): String? {
        val where = if (toSd) sdVolumeUuid() else "internal"
        if (where != null) {
            return runExpectingSuccess(String.format(Locale.US, RootBatchHandleAppsWorker.pathKey!!, pkg, where))
        }
        val info = try {
            app.packageManager.getApplicationInfo(pkg, 0)
        } catch (e: Exception) {
            return "does not exist."
        }
        // Apps with split APKs are not moved this way.
        if (info.splitSourceDirs != null && info.splitSourceDirs!!.isNotEmpty()) {
            return "ERROR: please convert AppMgr to a system app for moving this app."
        }
        return runExpectingSuccess(String.format(Locale.US, RootBatchHandleAppsWorker.shellKey!!,
            if ((info.flags and ApplicationInfo.FLAG_SYSTEM) != 0) " -l" else "", if (toSd) 's' else 'f', info.sourceDir))
    }

    private fun sdVolumeUuid(): String? {
        if (Build.VERSION.SDK_INT < 24) {
            return null
        }
        val sm = app.getSystemService(StorageManager::class.java) ?: return null
        return sm.storageVolumes.firstOrNull { it.isRemovable && it.uuid != null }?.uuid
    }

    /** The folders that hold the apps' own folders: this app's cache path minus its name, and every user's. */
    private fun collectCacheDirs(prefixes: MutableSet<String>) {
        val packageName = app.packageName
        app.cacheDir?.let { cachePrefix(it, packageName)?.let(prefixes::add) }
        for (dir in arrayOf("/data/user", "/data/user_de")) {
            RootBatchHandleAppsWorker.listNumericEntries(dir)?.forEach { prefixes.add(String.format(Locale.US, "%s/%d", dir, it)) }
        }
        for (sub in ContextCompat.getExternalCacheDirs(app)) {
            if (sub != null) {
                cachePrefix(sub, packageName)?.let(prefixes::add)
            }
        }
    }

    private fun cachePrefix(cacheDir: File, packageName: String): String? {
        val path = cacheDir.absolutePath
        val pos = path.indexOf(packageName)
        return if (pos > 0) path.substring(0, pos - 1) else null
    }

    private fun deleteCacheDirs(prefixes: Set<String>, pkg: String): String? {
        if (prefixes.isEmpty()) {
            return "no cache prefix directories found!"
        }
        val command = StringBuilder()
        for (dir in prefixes) {
            if (dir[0] != '/' || dir[dir.length - 1] == '/') {
                continue
            }
            if (command.isNotEmpty()) {
                command.append(" ; ")
            }
            // Under /data only the cache folder's contents go; on external volumes the folder.
            command.append(if (dir.startsWith("/data")) String.format(Locale.US, "rm -r %s/%s/cache/*", dir, pkg)
                else String.format(Locale.US, "rm -rf %s/%s/cache", dir, pkg))
        }
        // Whatever the shell answers, the package counts as cleared.
        RootShell.exec(command.toString(), StringBuilder())
        return null
    }

    /** Asks the system to free cache of every app, up to the size of the data partition. */
    private fun clearAllCache(): ListenableWorker.Result {
        RootBatchHandleAppsWorker.showNotification(app, cmd, null, 0, 1)
        var bytes = try {
            StatFs(Environment.getDataDirectory().path).totalBytes
        } catch (e: Exception) {
            0L
        }
        // A size of 1024 bytes or less counts as a failed lookup and becomes 1 GiB.
        if (bytes <= 1024) {
            bytes = 1024L * 1024 * 1024
        }
        val size = ((bytes + 512 * 1024) / 1024 / 1024).toString() + "M"
        val res = StringBuilder()
        if (RootShell.exec(String.format(Locale.US, RootBatchHandleAppsWorker.outputKey!!, size), res) != 0) {
            ComposeStates.log(app, "failed to clear all cache, " + RootBatchHandleAppsWorker.parseRootError(res))
            return ListenableWorker.Result.failure()
        }
        return ListenableWorker.Result.success()
    }

    private fun isValidPackageName(pkg: String): Boolean =
        pkg.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it == '_' || it == '.' }
}
