/*
 * Bridges a flow collector to a channel producer: each emitted value is sent into the producer
 * scope, and the call either suspends or completes with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;

public final class FlowCollectorAdapter
        implements FlowCollector {
    public final ProducerScope delegate;

    public FlowCollectorAdapter(ProducerScope producerScope) {
        super();
        this.delegate = producerScope;
    }

    @Override  // unnamed.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.send(value, continuation);
        // Passing the suspension marker back lets the caller suspend until send resumes; any other
        // result counts as done.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
