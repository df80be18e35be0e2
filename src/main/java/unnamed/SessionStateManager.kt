/*
 * Tracks whether the app is in the foreground and decides when session data needs updating,
 * launching its jobs on backgroundContext. The init job starts the flow. Once cachedState is set,
 * onResume launches SessionUpdateJob only if the background gap exceeded the timeout or the
 * process differs from the one recorded, and onPause launches SessionJob. notifySubscribers skips
 * a repeated session id and tells each registered Crashlytics subscriber about a new one.
 */
package unnamed

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber

import java.util.Objects

import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionStateManager(
    val settings: SessionSettings,
    val generator: SessionGenerator,
    val publisher: EventPublisher,
    val timeProvider: TimeProvider,
    val store: SessionStore,
    val processInfo: ProcessInfo,
    val backgroundContext: CoroutineContext,
) {
    /**
     * Set true by onResume and false by onPause.
     */
    var isResumed: Boolean = false

    /**
     * Set when onResume arrives before cachedState exists.
     */
    var refreshPending: Boolean = false

    var lastSessionId: String = ""

    var cachedState: SessionData? = null

    init {
        CoroutineScope(backgroundContext).launch(block = SessionJob(this, null, 0))
    }

    fun shouldRefresh(state: SessionData): Boolean {
        // No recorded background time means no refresh.
        val lastRefresh = state.backgroundTime ?: return false

        val now = timeProvider.currentTime()
        val diff = now.millis - lastRefresh.millis
        val sync = diff.toDuration(DurationUnit.MILLISECONDS)

        // Prefer a positive, finite remote timeout, then the local one, else 30 minutes
        val interval =
            settings.remote.sessionTimeout
                ?.let { remote ->
                    if (!remote.isPositive()) null
                    else if (remote.isInfinite()) null
                    else remote
                }
                ?: settings.local.sessionTimeout
                    ?.let { local ->
                        if (!local.isPositive()) null
                        else if (local.isInfinite()) null
                        else local
                    }
                ?: 30.toDuration(DurationUnit.MINUTES)

        // The comparison is strictly greater: with no timeouts set, a 31-minute gap refreshes but
        // exactly 30 minutes does not.
        return sync > interval
    }

    /**
     * True when the process map is missing, has no entry for this process name, or the entry's pid
     * or instanceId differs.
     */
    fun isSettingsStale(state: SessionData): Boolean {
        return state.processes
            ?.let { map ->
                val active = map[processInfo.processName()]
                var differs = true
                if (active != null) {
                    if (active.pid == processInfo.pid) {
                        val ap = processInfo.instanceId
                        if (active.instanceId == ap) {
                            differs = false
                        }
                    }
                }
                if (differs) processInfo.processName()
                // let is inline, so this returns from isSettingsStale itself.
                return differs
            }
            ?: run {
                processInfo.processName()
                return true
            }
    }

    fun onResume() {
        isResumed = true
        val state = cachedState
        if (state == null) {
            refreshPending = true
            return
        }
        processInfo.processName()
        if (!shouldRefresh(state) && !isSettingsStale(state)) {
            return
        }
        // The job gets the state that was checked, not a fresh read of cachedState.
        CoroutineScope(backgroundContext).launch(block = SessionUpdateJob(this, state, null, 18))
    }

    fun onPause() {
        isResumed = false
        if (cachedState == null) {
            return
        }
        processInfo.processName()
        CoroutineScope(backgroundContext).launch(block = SessionJob(this, null, 1))
    }

    companion object {
        @JvmStatic
        suspend fun notifySubscribers(manager: SessionStateManager, sessionId: String, reason: ChangeSource) {
            // A repeated id notifies nobody, and the new id is stored before the loop runs.
            if (manager.lastSessionId == sessionId) {
                return
            }
            manager.lastSessionId = sessionId
            SubscriberRegistry.registeredSubscribers()
                .values.forEach { subscriber: CrashlyticsAppQualitySessionsSubscriber ->
                    subscriber.onSessionChanged(SessionDetails(sessionId))
                    // Each subscriber is told before the reason is checked. An ordinal other than
                    // 0 or 1 reports an unexpected branch, and the return leaves
                    // notifySubscribers, skipping later subscribers.
                    when (reason.ordinal) {
                        0 -> {
                            Objects.toString(subscriber.getSessionSubscriberName())
                        }

                        1 -> {
                            Objects.toString(subscriber.getSessionSubscriberName())
                        }

                        else -> {
                            Failures.unexpectedBranch()
                            return
                        }
                    }
                }
        }
    }
}
