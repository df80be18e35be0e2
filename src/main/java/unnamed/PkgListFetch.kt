package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.UUID

/** Loads the arguments stored for a work request (an empty object when none are stored). */
class PkgListFetch(private val workId: UUID, private val continuation: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = WorkerArgsStore.load(workId) ?: JSONObject()
}
