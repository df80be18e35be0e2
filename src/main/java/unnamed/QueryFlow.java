package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The rows of a query over some tables of the app database (Room's invalidation flow): read once
 * when collected and again each time one of the tables changes.
 */
public final class QueryFlow implements Flow {
    public final Flow rows;

    public QueryFlow(Flow rows) {
        this.rows = rows;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return rows.collect(collector, continuation);
    }
}
