/*
 * Drives a stepwise show sequence from a fragment. load starts a coroutine that waits for the
 * host's enter animation or resumed state, then calls advance. advance asks the host's showGuide
 * for the current step; a return of 2 schedules the next step, and a return of 1 ends the run.
 * inProgress blocks overlapping runs, and pendingShow is passed inverted to showGuide and cleared
 * when a run ends. getOrAttach reuses the fragment found by TAG or commits a new one with both
 * argument flags false.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment attached under TAG that runs a show sequence (the window's guide) by passing step to
 * the host's showGuide.
 */
open class DeferredShowFragment : BaseFragment() {
    @JvmField
    var pendingShow = false

    @JvmField
    var host: AdHost? = null

    @JvmField
    var inProgress = false

    @JvmField
    var step = 0

    /**
     * Does nothing while a run is active. When hidden is false, a true HIDDEN_KEY argument still
     * turns pendingShow on, but only after the enter wait.
     */
    fun load(hidden: Boolean) {
        if (inProgress) return
        var savedHidden = false
        if (!hidden) {
            arguments?.let { savedHidden = it.getBoolean(HIDDEN_KEY, false) }
        }
        step = 0
        pendingShow = hidden
        inProgress = true
        lifecycleScope.launch {
            waitForEnterAnimation(requireActivity())
            if (savedHidden) {
                pendingShow = true
            }
            advance()
        }
    }

    suspend fun waitForEnterAnimation(activity: FragmentActivity) {
        // A recreated blBaseGgFrgWnd skips the wait. Otherwise it polls every 50 ms until
        // IsOnEnterAnimationCompleteCalled is true; other activities poll until they reach
        // RESUMED.
        if (if (activity is blBaseGgFrgWnd) activity.IsReCreated() else false) {
            return
        }
        while (if (activity is blBaseGgFrgWnd) !activity.IsOnEnterAnimationCompleteCalled()
            else !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            delay(50L)
        }
    }

    /**
     * Watches the host lifecycle. A run restarts here only when RESTORED_KEY is true in the
     * arguments.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        activity?.lifecycle?.addObserver(ResumeObserver(this))
        val arguments = arguments
        if (arguments != null && arguments.getBoolean(RESTORED_KEY, false)) {
            load(false)
        }
    }

    fun advance() {
        val action = if (!ActivityUtils.IsWndInvalid(activity)) {
            val wnd = activity
            if (wnd != null
                && wnd.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                && wnd is AdHost
            ) {
                wnd.showGuide(this, step, !pendingShow)
            } else {
                1
            }
        } else {
            1
        }

        // A return value other than 1 or 2 leaves inProgress set, so later load calls return
        // early.
        when (action) {
            1 -> {
                if (pendingShow) {
                    pendingShow = false
                }
                inProgress = false
            }
            2 -> {
                // Each step is launched as a new coroutine rather than called directly, so it runs
                // after the current advance returns.
                lifecycleScope.launch(Dispatchers.Main) {
                    step++
                    advance()
                }
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = DeferredShowFragment::class.java.getName()

        @JvmField
        val HIDDEN_KEY: String = "$TAG.ht"

        @JvmField
        val RESTORED_KEY: String = "$TAG.ra"

        @JvmStatic
        fun getOrAttach(wnd: blBaseGgFrgWnd): DeferredShowFragment {
            val fm = wnd.getSupportFragmentManager()
            val found = fm.findFragmentByTag(TAG)
            if (found is DeferredShowFragment) {
                return found
            }

            val created = DeferredShowFragment::class.java.getDeclaredConstructor().newInstance()
            created.setArguments(bundleOf(
                RESTORED_KEY to false,
                HIDDEN_KEY to false,
            ))

            val op = FragmentTransactionRecord(fm)
            op.add(0, created, TAG, 1)
            FragmentUtil.commitSafely(wnd, op)
            return created
        }
    }
}
