/*
 * Tracks sessions by name in an insertion-ordered map and backs each one with unique WorkManager
 * work named after it. start registers a session and enqueues its work. drain empties a session's
 * event channel and then either retires the session or swaps in a copy carrying the drained
 * events. isRunning combines the map entry with the scheduler's status check.
 */
package unnamed

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.await
import java.util.concurrent.TimeUnit

/**
 * Хранит активные сессии по имени и ставит для них задачи в WorkManager.
 */
class SessionScheduler(val config: SessionConfig) {
    val sessions = LinkedHashMap<String, Session>()

    suspend fun start(context: Context, session: Session) {
        // Registering a name that is already in the map shuts down the old session: its event
        // channel is cancelled, active is cleared and its job is cancelled.
        val previous = sessions.put(session.name, session)
        if (previous != null) {
            previous.events.cancel(null)
            previous.active.set(false)
            previous.job.cancel(null)
        }
        val request = OneTimeWorkRequest.Builder(config.workerClass)
            .setInputData(config.inputData(config, session))
            .build()
        // REPLACE cancels any pending or running work under the same session name before this
        // request is enqueued.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(session.name, ExistingWorkPolicy.REPLACE, request)
            .await()

        // Держит задачу «sessionWorkerKeepEnabled» запланированной с задержкой 3650 дней
        val keepEnabledRequest = OneTimeWorkRequest.Builder(config.workerClass)
            .setInitialDelay(3650L, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiresCharging(true).build())
            .build()
        // KEEP leaves existing work with this name untouched, so repeated starts do not re-enqueue
        // it while it is still pending or running.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("sessionWorkerKeepEnabled", ExistingWorkPolicy.KEEP, keepEnabledRequest)
            .await()
    }

    /**
     * Забирает накопленные события сессии. Если сессия неактивна, остановлена
     * или событий нет — удаляет её и возвращает null, иначе заменяет сессию новой.
     */
    suspend fun drain(session: Session): Session? {
        val events = ArrayList<Any>()
        // tryReceive fails once the channel is empty or closed, which ends the loop. Each
        // successful value is collected in receive order.
        do {
            val result = session.events.tryReceive()
            val failed = result.isFailure
            result.getOrNull()?.let { events.add(it) }
        } while (!failed)

        if (!session.active.get() || session.stopped.get() || events.isEmpty()) {
            session.active.get()
            session.stopped.get()
            events.toString()
            val removed = sessions.remove(session.name)
            if (removed != null) {
                removed.events.cancel(null)
                removed.active.set(false)
                removed.job.cancel(null)
            }
            return null
        }

        // The replacement is stored under its own name, and any session already held under that
        // name is shut down the same way as in start.
        val next = Session.withEvents(session, events)
        val replaced = sessions.put(next.name, next)
        if (replaced != null) {
            replaced.events.cancel(null)
            replaced.active.set(false)
            replaced.job.cancel(null)
        }
        return next
    }

    suspend fun isRunning(context: Context, name: String): Boolean {
        val scheduled = config.statusChecker.isWorkActive(context, name)
        val session = sessions[name]
        // A session counts as running only when it is in the map, is marked active, and the status
        // checker reports its work as active.
        return (session?.active?.get() ?: false) && scheduled
    }
}
