package unnamed

import androidx.work.ListenableWorker
import com.lorsaza.gphone.base.work.WorkInputStore
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * Runs a work request's block on the input stored under the request's id (WorkInputStore): a
 * failure when none is stored.
 */
class CommandTask private constructor(
    private val block: suspend (org.json.JSONObject) -> ListenableWorker.Result,
    private val workId: UUID,
) : suspend (CoroutineScope) -> Any? {

    // The third argument is the coroutine's completion, which a fresh task does not have yet.
    constructor(block: RootCommandBlock, workId: UUID, completion: Any?, kind: Byte) : this(block, workId)

    override suspend fun invoke(scope: CoroutineScope): Any? = WorkInputStore.runWithInput(workId, block)
}
