package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the scope of the fragment's view lifecycle each time that lifecycle reaches state,
 * and cancels it when the lifecycle drops below state or the view is destroyed.
 */
fun launchOnViewLifecycle(fragment: Fragment, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job {
    val owner = fragment.viewLifecycleOwner
    return owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state, block)
    }
}
