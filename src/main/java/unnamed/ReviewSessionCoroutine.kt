/*
 * Loads a ReviewSession and posts the result, with one class serving as both the outer wrapper and
 * the inner load, selected by kind.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ReviewSessionCoroutine(
    private val scope: ReviewSession,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // kind 0 runs the load itself; any other kind loads on the work context and posts the result
        if (kind == 0) {
            return ReviewSession.load(scope)
        }
        // Errors become results: LoadException keeps its reason, while cancellation and any other
        // Throwable become LoadFailed.
        val result: LoadResult =
            try {
                withContext(
                    scope.workContext,
                    ReviewSessionCoroutine(scope, 0)
                ) as LoadResult
            } catch (e: LoadException) {
                LoadError(e.reason)
            } catch (e: CancellationException) {
                LoadFailed()
            } catch (e: Throwable) {
                ErrorReporter.getInstance()
                LoadFailed()
            }
        // The result is wrapped in a ResultHandler, and invoke returns whatever post returns.
        return scope.events.post(UpdateAction(5, ResultHandler(1, result, scope)))
    }
}
