package unnamed;

import kotlin.Unit;

public final class MappingFlow implements DataFlow {
    public final DataFlow upstream;
    public final LocalDatabase database;
    public final UnaryFunction action;

    public MappingFlow(DataFlow flow, LocalDatabase localDatabase, UnaryFunction function1) {
        this.upstream = flow;
        this.database = localDatabase;
        this.action = function1;
    }

    @Override
    public final Object collect(FlowSink flowSink, ResumeHandle continuation) {
        MappingCollector mappingCollector = new MappingCollector(flowSink, database, action);
        Object collect = upstream.collect(mappingCollector, continuation);
        return collect == SuspendState.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
