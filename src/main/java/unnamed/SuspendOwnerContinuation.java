/*
 * Continuation state for TopicsFetcher.fetchTopics, keeping the fetcher to resume, a saved-fetcher
 * slot, the resume label and the last result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendOwnerContinuation extends ContinuationImpl {

    public final TopicsFetcher fetcher;
    public Object result;

    public int label;

    public TopicsFetcher savedFetcher;

    public SuspendOwnerContinuation(TopicsFetcher completer, Continuation continuation) {
        super(continuation);
        this.fetcher = completer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption by this continuation.
        this.label |= Integer.MIN_VALUE;
        return TopicsFetcher.fetchTopics(this.fetcher, null, this);
    }
}
