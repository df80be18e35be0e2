package unnamed

import com.lorsaza.gphone.app2sd.root.RootFuncWnd
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that schedules a batch of apps for the root worker: runs
 * batchHandleAppsSuspend with the window, command, package names, mode and answers it captured.
 * continuation is the one it was created for (null when handed to a launcher).
 */
class BatchHandleAppsSuspend(
    @JvmField val wnd: RootFuncWnd,
    @JvmField val cmd: Int,
    @JvmField val pkgs: ArrayList<String>,
    @JvmField val mode: Int,
    @JvmField val answers: ArrayList<String>,
    @JvmField val continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        batchHandleAppsSuspend(wnd, cmd.toByte(), pkgs, mode.toByte(), answers)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}
