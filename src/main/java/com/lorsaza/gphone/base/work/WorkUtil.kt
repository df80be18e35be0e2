/*
 * Thin static wrappers around WorkManager that Java can call through JvmStatic.
 */
package com.lorsaza.gphone.base.work

import android.content.Context
import androidx.work.WorkManager
import androidx.work.WorkRequest

/** WorkManager access for the app's work. */
object WorkUtil {
    @JvmStatic
    fun getManager(context: Context): WorkManager = WorkManager.getInstance(context)

    @JvmStatic
    fun enqueue(manager: WorkManager, request: WorkRequest) {
        // The request is queued, and the returned operation is not waited on.
        manager.enqueue(request)
    }
}
