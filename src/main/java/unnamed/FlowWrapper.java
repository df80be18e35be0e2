/*
 * Wraps an upstream Flow. collect forwards the same collector and continuation to upstream and
 * then returns COROUTINE_SUSPENDED whatever upstream returned. buffer hands this wrapper, the
 * context and both ints to Utils2.createTransformedFlow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper implements Callback, BufferedFlow, FlowMarker {
    private final ErrorReportingCallback job;
    public final Flow upstream;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        this.upstream.collect(collector, continuation);
        return SuspendState.COROUTINE_SUSPENDED;
    }

    public FlowWrapper(Flow upstream, ReportingJob job) {
        this.upstream = upstream;
        this.job = job;
    }

    @Override
    public final BufferedFlow buffer(CoroutineContext coroutineContext, int i, int i2) {
        return Utils2.createTransformedFlow(this, coroutineContext, i, i2);
    }
}
