package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called with each new state of one of the dashboard's view models (mode 0: the dashboard
 * figures, mode 1: the apps). Either change may start or end a load, so the pull-to-refresh
 * spinner shows while one runs and the options menu is prepared again, which shows the refresh
 * item only while no load runs.
 */
public final class StateObserver implements Function1<Object, Unit> {
    public final DashboardActions host;
    public final byte mode;

    public StateObserver(DashboardActions host, byte mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object state) {
        host.getSwipeRefresh().setRefreshing(!host.canRunBulkAction());
        host.invalidateOptionsMenu();
        return Unit.INSTANCE;
    }
}
