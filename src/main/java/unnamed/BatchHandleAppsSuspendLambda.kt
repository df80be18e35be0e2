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
    @JvmField val pkgs: ArrayList<Any?>,
    @JvmField val mode: Int,
    @JvmField val answers: ArrayList<Any?>,
    @JvmField val continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    private val block: suspend CoroutineScope.() -> Unit = {
        batchHandleAppsSuspend(wnd, cmd.toByte(), pkgs as ArrayList<String>, mode.toByte(), answers as ArrayList<String>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}
