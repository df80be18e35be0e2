/*
 * A function reference that registers a timeout clause with a select. A non-positive timeout
 * completes the select at once with Unit; otherwise a delayed action is scheduled on the select's
 * context.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class SelectRegisterFunction extends FunctionReference implements Function3 {
    public static final SelectRegisterFunction INSTANCE = new SelectRegisterFunction(3, TimeoutClause.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectRegisterFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override 
    public final Object invoke(Object registerOn, Object oldState, Object newState) {
        TimeoutClause clause = (TimeoutClause) registerOn;
        SelectImpl select = (SelectImpl) oldState;
        long j = clause.timeout;
        Unit unit = Unit.INSTANCE;
        // A zero or negative timeout skips scheduling and sets the result right away.
        if (j <= 0) {
            select.result = unit;
            return unit;
        }
        IndexedTask action = new IndexedTask(23, select, clause);
        // The delay provider comes from the select's context, and the returned handle is kept on
        // the select.
        select.disposableHandle = LifecycleScope.getDelayProvider(select.context).scheduleOnDelay(j, action, select.context);
        return unit;
    }
}
