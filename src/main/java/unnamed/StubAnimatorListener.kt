package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs [onEnd] when [animator] ends (a cancelled animator ends too), then stops listening to it.
 */
class StubAnimatorListener(private val animator: Animator, private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.removeListener(this)
        onEnd()
    }
}
