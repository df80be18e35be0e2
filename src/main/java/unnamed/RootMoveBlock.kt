package unnamed

import android.content.Context
import com.lorsaza.gphone.app2sd.root.MovePackagesWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The root move of an app found by a package change: schedules MovePackagesWorker for the
 * packages with their labels, due after delayInMs (moveToSd the direction, silent the flag
 * BatchCmdSrvc reads as "slt"), as BatchCmdSrvc.moveAppsLater schedules it.
 */
open class RootMoveBlock(
    private val delayInMs: Long,
    private val context: Context,
    private val pkgs: List<String>,
    private val labels: List<String>,
    private val moveToSd: Boolean,
    private val silent: Boolean,
    // The coroutine's completion, which a fresh block does not have yet.
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MovePackagesWorker.schd(context, ArrayList(pkgs), ArrayList(labels), moveToSd, silent, delayInMs)
    }
}
