package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A size history model's query rows, handed on as they come; kind 1 (one app's history,
 * AppSizeHistoryModel) ends the model's loading flag at each read.
 */
public final class SwitchedFlowMapper implements Flow {
    public final int kind;
    public final QueryFlow flow;
    public final Object model;

    public SwitchedFlowMapper(int kind, QueryFlow flow, Object model) {
        this.kind = kind;
        this.flow = flow;
        this.model = model;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect((rows, next) -> {
            if (kind == 1) {
                ((AppSizeHistoryModel) model).loading.update(Boolean.FALSE, true);
            }
            return collector.emit(rows, next);
        }, continuation);
    }
}
