package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the window of a DeferredShowFragment. When the window stops, a guide that is running is
 * noted in the fragment's arguments (RESTORED_KEY, and HIDDEN_KEY for pendingShow), so that a
 * re-created window resumes it (DeferredShowFragment.onCreate).
 */
class ResumeObserver(private val fragment: DeferredShowFragment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            fragment.arguments?.let {
                it.putBoolean(DeferredShowFragment.RESTORED_KEY, fragment.inProgress)
                it.putBoolean(DeferredShowFragment.HIDDEN_KEY, fragment.pendingShow)
            }
        }
    }
}
