package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;

public final class FlowCollectorAdapter
        implements FlowCollector {
    public final Collector delegate;

    public FlowCollectorAdapter(ProducerScope producerScope) {
        super();
        this.delegate = producerScope;
    }

    @Override  // unnamed.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Collector collector = this.delegate;
        Object result = collector.collect(continuation, value);
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
