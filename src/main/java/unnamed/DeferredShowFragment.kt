package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd

/**
 * Fragment attached under TAG that runs a show sequence by passing step to the host's onEvent.
 */
open class DeferredShowFragment : BaseFragment() {
    @JvmField
    var pendingShow = false

    @JvmField
    var host: ShowHost? = null

    @JvmField
    var inProgress = false

    @JvmField
    var step = 0

    init {
        initialize()
    }

    /**
     * Ignored while a run is in progress. With hidden false, the saved HIDDEN_KEY argument is
     * read, defaulting to false. With hidden true, pendingShow is set instead.
     */
    fun load(hidden: Boolean) {
        if (inProgress) return
        var savedHidden = false
        if (!hidden) {
            mArguments?.let { savedHidden = it.getBoolean(HIDDEN_KEY, false) }
        }
        step = 0
        pendingShow = hidden
        inProgress = true
        FragmentLaunchHelper.launch(this, LaunchingCallbacks(this, savedHidden, null))
    }

    /**
     * Polls every 50 ms until a blBaseGgFrgWnd reports its enter animation complete, or another
     * lifecycle owner reaches RESUMED. Other activities return at once, and so does a re-created
     * blBaseGgFrgWnd.
     */
    fun waitForEnterAnimation(activity: FragmentActivity, continuation: ContinuationFrame?): Any? {
        var current: Activity = activity
        val frame: EnterAnimationWaitFrame =
            if (continuation is EnterAnimationWaitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                EnterAnimationWaitFrame(this, continuation)
            }
        val result = frame.result
        val state = frame.label
        if (state != 0) {
            if (state != 1) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            current = frame.activity
            ResultHelper.throwOnFailure(result)
        } else {
            ResultHelper.throwOnFailure(result)
            if (if (activity is blBaseGgFrgWnd) activity.IsReCreated() else false) {
                return UnitHolder.INSTANCE
            }
        }
        while (if (current is blBaseGgFrgWnd) !current.IsOnEnterAnimationCompleteCalled()
            else if (current is LifecycleOwnerBase) !(current.getLifecycle() as LifecycleRegistryBase).state.isAtLeast(LifecycleStateBase.RESUMED)
            else false
        ) {
            frame.activity = current
            frame.label = 1
            val delayResult = DelayHelper.delay(50L, frame)
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (delayResult === suspended) {
                return suspended
            }
        }
        return UnitHolder.INSTANCE
    }

    /**
     * Sets mCalled directly instead of calling super, then watches the host lifecycle. A run
     * restarts here only when RESTORED_KEY is true in the arguments.
     */
    final override fun onCreate(bundle: Bundle?) {
        mCalled = true
        getHost()?.getLifecycle()?.addObserver(ResumeObserver(this))
        val arguments = mArguments
        if (arguments != null && arguments.getBoolean(RESTORED_KEY, false)) {
            load(false)
        }
    }

    fun advance() {
        // An invalid host, one not yet RESUMED, or one that is not a ViewHolderHost counts as
        // action 1. Action 1 ends the run, 2 launches the next task on the main dispatcher, and
        // any other value leaves the state unchanged.
        val action = if (!WndHelper.IsWndInvalid(getHost())) {
            val wnd = getHost()
            if (wnd != null
                && (wnd.getLifecycle() as LifecycleRegistryBase).state.isAtLeast(LifecycleStateBase.RESUMED)
                && wnd is ViewHolderHost
            ) {
                wnd.onEvent(this, step, !pendingShow)
            } else {
                1
            }
        } else {
            1
        }

        when (action) {
            1 -> {
                if (pendingShow) {
                    pendingShow = false
                }
                inProgress = false
            }
            2 -> {
                BuilderHelper.launch(PlatformHelper.getLifecycleScope(this), DispatcherHolder.mainDispatcher, 0, FragmentTaskLambda(this, null, 6), 2)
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
            created.setArguments(BundleHelper.bundleOf(*arrayOf(
                TableEntry(RESTORED_KEY, false as Boolean?),
                TableEntry(HIDDEN_KEY, false as Boolean?),
            )))

            val op = FragmentOp(fm)
            op.add(0, created, TAG, 1)
            FragmentCommitter.commit(wnd, op)
            return created
        }
    }
}
