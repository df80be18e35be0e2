package unnamed;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector of a MappingFlow: each time the upstream flow emits (a table changed), the
 * action runs on the database and its result goes on to the downstream collector.
 */
public final class MappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final RoomDatabase database;
    public final UnaryFunction action;

    public MappingCollector(FlowCollector downstream, RoomDatabase database, UnaryFunction action) {
        this.downstream = downstream;
        this.database = database;
        this.action = action;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(action.invoke(database), continuation);
    }
}
