/*
 * Turns flat constraint values into a WorkManager Constraints object; WorkRequestSpec passes the
 * same arguments straight through to WorkConstraints. Charging, battery and storage are always
 * set. The network, device-idle and content-URI parts are each added only on the API levels that
 * have them, and build() gives the result.
 */
package unnamed

import android.os.Build
import androidx.work.Constraints
import androidx.work.NetworkType
import java.util.concurrent.TimeUnit

/**
 * WorkManager constraints from their values in the order the callers give them. networkType is the
 * NetworkType's position plus one (1 = NOT_REQUIRED, 2 = CONNECTED, ...); a network request, when
 * given, takes its place. The trigger delays are in milliseconds (-1 = none); contentUriTriggers
 * holds Constraints.ContentUriTrigger values.
 */
@Suppress("FunctionName")
fun WorkConstraints(
    network: NetworkRequestWrapper,
    networkType: Int,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Any?>,
): Constraints {
    // The index is one less than the number: networkType 2 picks entries[1], CONNECTED. A value of
    // 0, a negative value or one past the last entry throws IndexOutOfBoundsException.
    val type = NetworkType.entries[networkType - 1]
    val builder = Constraints.Builder()
        .setRequiresCharging(requiresCharging)
        .setRequiresBatteryNotLow(requiresBatteryNotLow)
        .setRequiresStorageNotLow(requiresStorageNotLow)
    val request = network.request
    // The network request is used only when it is present and the API level is 28 or later;
    // otherwise only the network type is required.
    if (request != null && Build.VERSION.SDK_INT >= 28) {
        builder.setRequiredNetworkRequest(request, type)
    } else {
        builder.setRequiredNetworkType(type)
    }
    if (Build.VERSION.SDK_INT >= 23) {
        builder.setRequiresDeviceIdle(requiresDeviceIdle)
    }
    // Content triggers exist from API 24 on. A negative delay such as -1 leaves that delay at the
    // builder's default.
    if (Build.VERSION.SDK_INT >= 24) {
        if (contentTriggerUpdateDelayMillis >= 0) {
            builder.setTriggerContentUpdateDelay(contentTriggerUpdateDelayMillis, TimeUnit.MILLISECONDS)
        }
        if (contentTriggerMaxDelayMillis >= 0) {
            builder.setTriggerContentMaxDelay(contentTriggerMaxDelayMillis, TimeUnit.MILLISECONDS)
        }
        for (trigger in contentUriTriggers) {
            // Any element that is not a ContentUriTrigger, null included, makes this cast throw.
            val t = trigger as Constraints.ContentUriTrigger
            builder.addContentUriTrigger(t.uri, t.isTriggeredForDescendants)
        }
    }
    return builder.build()
}

/** WorkConstraints under the name ScheduleAppsWorker, RootBatchHandleAppsJob and AppFlags call. */
@Suppress("FunctionName")
fun WorkRequestSpec(
    network: NetworkRequestWrapper,
    networkType: Int,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Any?>,
): Constraints = WorkConstraints(
    network, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
    requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers,
)
