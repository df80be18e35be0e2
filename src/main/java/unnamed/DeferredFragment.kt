/*
 * Attaches one tagged fragment to a host window and runs a guarded load through it. load sets the
 * started flag, so repeated calls do nothing until dispatchPending clears it. dispatchPending asks
 * the host for a result code, but only when the host is resumed and is a Reader. Code 1 clears
 * started and forced so a later load can run, while code 2 launches PendingRetry on the main
 * dispatcher in the fragment's lifecycle scope. awaitResumed polls every 50 ms until the host
 * reports it is ready.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.launch

class DeferredFragment : ActivityResultFragment() {
    var forced: Boolean = false
    var started: Boolean = false
//    var jobHandle: TargetsListener? = null  // TargetsListener is held nowhere; nothing reads the field
    var retryCount: Int = 0

    init {
//        this.initDefaults()  // initDefaults is held nowhere
    }

    /**
     * z marks a forced load: when it is true, the hidden flag in the arguments is ignored and
     * false is used instead. Calls made while started is true are dropped.
     */
    fun load(z: Boolean) {
        if (!started) {
            val args = arguments
            val hidden = if (!z && args != null) {
                args.getBoolean(KEY_HIDDEN_ARG, false)
            } else {
                false
            }
            // retryCount restarts at zero for each new run, and started stays true until
            // dispatchPending receives code 1.
            retryCount = 0
            forced = z
            started = true
            SuspendUtils.launch(this, DeferredLoad(this, hidden))
        }
    }


    override fun onActivityCreated(data: Bundle?) {
        super.onActivityCreated(data)
        currentHost()?.let {
            it.lifecycle.addObserver(LifecycleObserverImpl(this))
        }
        val args = arguments
        // A missing arguments bundle or a missing key counts as false, so loading resumes here
        // only for fragments created with the restart flag set to true.
        if (args?.getBoolean(KEY_RESTART_ARG, false) ?: false) {
            load(false)
        }
    }

    companion object {
        @JvmField
        val KEY_HIDDEN_ARG = DeferredFragment::class.java.name + ".ht"
        @JvmField
        val KEY_RESTART_ARG = DeferredFragment::class.java.name + ".ra"
        @JvmField
        val TAG = DeferredFragment::class.java.name

        @JvmStatic
        suspend fun awaitResumed(fragment: DeferredFragment, host: FragmentActivity) {
            val target: Activity = host
            if (target is blBaseGgFrgWnd && target.IsReCreated()) {
                return
            }
            while (
                if (target is blBaseGgFrgWnd) !target.IsOnEnterAnimationCompleteCalled()
                else if (target is LifecycleOwner) !target.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                else false
            ) {
                SuspendUtils.delay(50L)
            }
        }

        @JvmStatic
        fun getOrAttach(wnd: blBaseGgFrgWnd): DeferredFragment {
            val ft = wnd.supportFragmentManager
            val found = ft.findFragmentByTag(TAG)
            if (found !is DeferredFragment) {
                val fragment = DeferredFragment::class.java.getDeclaredConstructor().newInstance()
                val fragmentArgs = arrayOf(
                    Pair2(KEY_RESTART_ARG, java.lang.Boolean.FALSE),
                    Pair2(KEY_HIDDEN_ARG, java.lang.Boolean.FALSE)
                )
                fragment.setArguments(ActivityLauncher.bundleOf(*fragmentArgs))
                val fragmentRef = fragment
                val transaction = PendingTransaction(ft)
                run { transaction.addOp(0, fragmentRef, TAG, 1) }
                FragmentUtil.commit(wnd, transaction)
                return fragmentRef
            }
            return found
        }

        @JvmStatic
        fun dispatchPending(fragment: DeferredFragment) {
            val host = fragment.currentHost()
            // Code 1 is used when the host is invalid, missing, not yet resumed or not a Reader.
            // Otherwise the code comes from read, which receives the retry count and whether the
            // load was not forced.
            val resultCode = if (ActivityHelper.IsWndInvalid(host) || host == null) {
                1
            } else {
                if (!host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    1
                } else if (host is Reader) {
                    host.read(fragment, fragment.retryCount, !fragment.forced)
                } else {
                    1
                }
            }
            // Any code other than 1 or 2 leaves both flags unchanged, so started stays true and
            // load keeps ignoring calls.
            when (resultCode) {
                1 -> {
                    if (fragment.forced) {
                        fragment.forced = false
                    }
                    fragment.started = false
                }
                2 -> {
                    SuspendUtils.lifecycleScope(fragment).launch(Dispatchers2.main, block = PendingRetry(fragment, null))
                }
            }
        }
    }
}
