package unnamed;

import android.content.Context;

/**
 * One size calculation for CalcPkgSizeWorker: runs the task's calculation of the packages (all
 * packages when null) and waits for it; when it finished, the state is locked, since the finished
 * calculation has released its waiters itself.
 */
public final class PackageSizeCalc {
    private final AppSizeTask task;
    private final Context context;
    private final String[] packages;
    private final CalcState state;

    public PackageSizeCalc(AppSizeTask task, Context context, String[] packages, CalcState state) {
        this.task = task;
        this.context = context;
        this.packages = packages;
        this.state = state;
    }

    public void run() {
        state.locked = task.awaitCalc(context, packages);
    }
}
