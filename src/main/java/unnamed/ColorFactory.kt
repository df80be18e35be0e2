package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * Posts a task to a window (BatchForceStopAppsWnd's step after its batch): the task runs in the
 * window's lifecycle scope and is cancelled when the window is destroyed.
 */
object ColorFactory {
    @JvmStatic
    fun post(owner: LifecycleOwner, task: BackgroundTask): Job = LifecycleScope.launch(owner) { task.run() }
}
