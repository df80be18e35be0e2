/*
 * Saves the install referrer, together with the app's last update time and version code, into the
 * "_install_referrer" preference store, and reads it back as a parameter map. checkAndTrack
 * compares the stored "au" and "av" values with the current package info and connects an
 * InstallReferrerClient only when nothing is stored yet or the installed app has changed since the
 * last save.
 */
package unnamed

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient

import kotlinx.coroutines.withContext

import java.net.URLDecoder

object InstallReferrerHelper {
    @JvmField
    val defaultSource = InstallSource.DEFAULT

    /** Stores the decoded referrer together with the app's current update time and version. */
    @JvmStatic
    fun recordInstallReferrer(
        app: Context,
        referrerUrl: String?,
        clickTimestamp: Long,
        beginTimestamp: Long,
        installVersion: String?,
    ) {
        var referrer = referrerUrl ?: ""
        // A null referrer is stored as an empty string, and if URL decoding fails nothing is
        // stored at all.
        if (referrer.length > 0) {
            try {
                referrer = URLDecoder.decode(referrer, "UTF-8")
            } catch (e: Throwable) {
                return
            }
        }
        // Without package info for the app, nothing is written.
        val info = PackageUtils.getPackageInfo(PackageUtils.packageManager(app), app.packageName, PackageUtils.defaultFlags)
        if (info != null) {
            val lastUpdateTime = info.lastUpdateTime
            val versionCode = SignatureHelper.getVersionCode(info)
            val prefs = PreferenceStore.open(app, "_install_referrer")
            val editor = JsonPreferencesEditor(prefs)
            editor.put(referrer, "r")
            editor.put(clickTimestamp, "rc")
            editor.put(beginTimestamp, "ib")
            editor.put(installVersion, "iv")
            editor.put(lastUpdateTime, "au")
            editor.put(versionCode, "av")
            // "u" holds the save time, and its presence is what checkAndTrack uses to tell that a
            // referrer was stored.
            editor.put(System.currentTimeMillis(), "u")
            editor.commit()
        }
    }

    /** Returns the stored referrer split into its query parameters, or null when none is stored. */
    @JvmStatic
    fun readInstallReferrer(context: Context): Map<String, String>? {
        val referrer = PreferenceStore.open(context, "_install_referrer").getString("r", null)
        // For example, "a=1&b=2" gives {a=1, b=2}. Parts such as "c" or "d=1=2" do not split into
        // exactly two pieces and are dropped, and values are not decoded again here.
        if (referrer != null && referrer.length != 0) {
            val parts = referrer.split("&")
            return buildMap(parts.size) {
                for (part in parts) {
                    val pair = part.split("=")
                    if (pair.size == 2) {
                        put(pair[0], pair[1])
                    }
                }
            }
        }
        return null
    }

    /** Connects to the referrer service unless the stored data already matches the installed version. */
    suspend fun checkAndTrack(context: Context) {
        var needsRefresh = true
        // Only opening the preferences is moved to the IO dispatcher; the reads that follow run on
        // the caller's context.
        val prefs = withContext(DispatcherHolder.io) {
            PreferenceStore.open(context, "_install_referrer")
        }
        if (prefs.hasKey("u")) {
            val info = PackageUtils.getPackageInfo(PackageUtils.packageManager(context), context.packageName, PackageUtils.defaultFlags)
            if (info != null) {
                val lastUpdateTime = info.lastUpdateTime
                val versionCode = SignatureHelper.getVersionCode(info)
                // Missing keys read as 0, and the refresh is skipped only when both the update
                // time and the version code match.
                if (lastUpdateTime == prefs.getLong(0L, "au") && versionCode == prefs.getLong(0L, "av")) {
                    needsRefresh = false
                }
            }
        }
        if (needsRefresh) {
            // Any failure while building or connecting the client is swallowed, so checkAndTrack
            // does not throw from here.
            try {
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                val client = InstallReferrerClient.newBuilder(context).build()
                // The connection result arrives asynchronously through ReferrerCallback, which
                // receives the client so it can use it once connected.
                client.startConnection(ReferrerCallback(client, 2.toByte()))
            } catch (e: Throwable) {
            }
        }
    }
}
