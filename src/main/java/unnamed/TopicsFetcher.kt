/*
 * Adapts a request to the platform Topics API. It converts the request, suspends until
 * TopicsManager's callback completes the continuation, then converts the platform response back.
 * Both conversions are open, so subclasses can replace either step.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(
    val topicsManager: TopicsManager,
) : UtilityHelpers() {

    override suspend fun handle(input: GetTopicsRequest2): TopicsResponse {
        val platformRequest = buildRequest(input)

        // Cancelling the calling coroutine cancels this wait.
        val raw = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            topicsManager.getTopics(platformRequest, InlineExecutor(2), OutcomeCallback(cont))
        }
        return convertResponse(raw)
    }

    open fun buildRequest(input: GetTopicsRequest2): GetTopicsRequest = RequestConverter.toPlatformRequest(input)

    open fun convertResponse(raw: GetTopicsResponse): TopicsResponse =
        AppInfoUtils.fromTopicsResponseTopicsOnly(raw)
}
