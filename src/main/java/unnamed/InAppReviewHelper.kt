/*
 * Decides when to ask for a Play in-app review and runs it in two steps: maybePromptReview checks
 * a counter and the install age, then launches prefetchReviewInfo in a lifecycle scope to request
 * a ReviewInfo, and launchReviewFlow shows the flow. The shared fields reviewInfo and
 * reviewInProgress link the two suspend calls, so launchReviewFlow returns false while reviewInfo
 * is null or reviewInProgress is true.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import kotlinx.coroutines.suspendCancellableCoroutine

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd

object InAppReviewHelper {
    @JvmField
    val reviewManager: ReviewManager

    @JvmField
    var reviewInfo: ReviewInfo? = null

    @JvmField
    var reviewInProgress = false

    init {
        val context: Context = ActivityChecker.getContext()
        // Falls back to the given context when applicationContext is null; the manager is built
        // once, on first use of the object.
        reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)
    }

    /**
     * 预热获取 ReviewInfo。
     */
    @JvmStatic
    suspend fun prefetchReviewInfo(): Boolean {
        reviewInfo = null
        // Clearing reviewInfo and raising the flag first makes launchReviewFlow refuse while a
        // fetch is pending.
        reviewInProgress = true
        return try {
            // 请求 ReviewInfo
            val task = reviewManager.requestReviewFlow()
            // Returns only when the listener holding cont resumes it.
            suspendCancellableCoroutine<Boolean> { cont ->
                task.addOnCompleteListener(ReviewCompleteListener(cont, 1))
            }
        } catch (e: Throwable) {
            // Any failure, cancellation included, clears the flag and reports false.
            reviewInProgress = false
            false
        }
    }

    /**
     * 尝试直接触发 in-app review。
     */
    @JvmStatic
    suspend fun launchReviewFlow(activity: Activity): Boolean {
        val info = reviewInfo

        if (info == null || reviewInProgress) {
            return false
        }

        return try {
            // 启动评分流程
            val task = reviewManager.launchReviewFlow(activity, info)
            suspendCancellableCoroutine<Boolean> { cont ->
                task.addOnCompleteListener(ReviewFlowListener(cont))
            }
        } catch (e: Throwable) {
            false
        }
    }

    @JvmStatic
    fun maybePromptReview(window: blBaseGgFrgWnd, totalReviewCounter: Int) {
        // Fewer than 10 counted events never prompt.
        if (totalReviewCounter < 10) {
            return
        }

        val current = System.currentTimeMillis()
        val loginTime = AppHelperUtils.getInstallTime(window)
        if (loginTime == 0L) {
            return
        }

        // 至少满 14 天；次数不足 30 时需满 30 天
        val sessionElapsed = current - loginTime
        val minSessionThreshold = 14 * 24 * 60 * 60 * 1000L

        if (sessionElapsed < minSessionThreshold) {
            return
        }

        var shouldPrompt = false
        // With counter 20 and an install 20 days ago, the 14-day gate passes but 30 days have not,
        // so there is no prompt; with counter 30 after 15 days, it prompts.
        if (totalReviewCounter >= 30) {
            shouldPrompt = true
        } else {
            val monthInMillis = 30L * 24 * 60 * 60 * 1000
            val nextPromptTime = loginTime + monthInMillis
            if (current >= nextPromptTime) {
                shouldPrompt = true
            }
        }

        if (shouldPrompt) {
            // ReviewPromptAction kind 9 (a suspend lambda): the prefetch, which nothing else calls.
            LifecycleScope.launchWhenAtLeast(window, LifecycleState.CREATED) { prefetchReviewInfo() }
        }
    }
}
