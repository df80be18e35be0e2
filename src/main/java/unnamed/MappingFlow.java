/*
 * Flow that wraps an upstream flow. Each collect wraps the downstream collector in a
 * MappingCollector, together with the database and action, and collects upstream into it. It
 * returns the suspension marker while upstream is suspended, and Unit once collection completes.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final Flow upstream;
    public final RoomDatabase database;
    public final UnaryFunction action;

    public MappingFlow(Flow flow, RoomDatabase localDatabase, UnaryFunction function1) {
        this.upstream = flow;
        this.database = localDatabase;
        this.action = function1;
    }

    @Override
    public final Object collect(FlowCollector flowSink, Continuation continuation) {
        MappingCollector mappingCollector = new MappingCollector(flowSink, database, action);
        Object collect = upstream.collect(mappingCollector, continuation);
        return collect == SuspendState.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
