package unnamed

import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app-details fragment's reload step (AppInfoWnd.reloadInfo, kind 3): the app's item is read
 * again and the sections bound to it; an app that is gone closes the window.
 */
class ReloadInfoTask(private val owner: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = owner as AppInfoWnd
        val pkg = fragment.viewModel.value.packageName
        val cache = AlertBuilder.current().tinyCache
        cache.refreshPackage(fragment.requireContext(), pkg)
        val item = cache.getAppItem(pkg)
        if (item == null) {
            fragment.activity?.finish()
        } else {
            fragment.bindAppDetails(item)
        }
    }
}
