package unnamed

import android.content.Context
import org.json.JSONObject
import java.util.UUID

/**
 * The arguments of the app's work requests, as JSON under the request id, kept in the preferences
 * "worker_args" so that they outlive the process until the work has run.
 */
object WorkerArgsStore {
    private fun prefs() = AppSessions.current().getSharedPreferences("worker_args", Context.MODE_PRIVATE)

    /** Runs the block on the store, under its lock. */
    @JvmStatic
    fun execute(block: WorkerArgsStore.() -> Unit) {
        synchronized(this) { block() }
    }

    fun save(id: UUID, args: JSONObject) {
        prefs().edit().putString(id.toString(), args.toString()).apply()
    }

    fun remove(id: UUID) {
        prefs().edit().remove(id.toString()).apply()
    }

    @JvmStatic
    fun load(id: UUID): JSONObject? = synchronized(this) {
        prefs().getString(id.toString(), null)?.let { JSONObject(it) }
    }
}
