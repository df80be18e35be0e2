package unnamed;

import android.content.Context;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loads package sizes in the background: it collects packages with unknown sizes, takes sizes
 * already cached, then waits for the size calculation to fill in the rest.
 */
public final class PackageSizeLoader extends AsyncTaskLoader<Object> {

    public volatile boolean stopRequested;

    // androidx AsyncTaskLoader, the base, runs the load task (this line was its copy):
//    public volatile PackageSizeTask task;

    public boolean reserved;

    public ResultObserver listener;

    // androidx AsyncTaskLoader, the base, runs the load task (this line was its copy):
//    public volatile PackageSizeTask cancellingTask;

    public byte id;

    public boolean stopAsked;

    public boolean started;

    public boolean abandoned;

    public boolean reset;

    public boolean contentChanged;

    public boolean processingChange;

    // androidx AsyncTaskLoader, the base, runs the load task (this line was its copy):
//    public final ThreadPoolExecutor executor;

    public Object data;

    public final Context context;

    public final PackageSizeCache cache;

    /* Packages whose sizes are not known yet. */
    public final Set pendingPackages;

    public final Object lock;

    public PackageSizeLoader(Context context) {
        super(context);
        // androidx AsyncTaskLoader, the base, runs the load task (this line was its copy):
//        ThreadPoolExecutor threadPoolExecutor = PackageSizeTask.EXECUTOR;
        started = false;
        abandoned = false;
        reset = true;
        contentChanged = false;
        processingChange = false;
        context.getApplicationContext();
        // androidx AsyncTaskLoader, the base, runs the load task (this line was its copy):
//        this.executor = threadPoolExecutor;
        data = null;
        context.getPackageManager();
        this.context = context.getApplicationContext();
        Random random = RandomHolder.random;
        PackageSizeCache packageSizeCache = MainApplication.getInstance().sizeCache;
        // The cache may be null; loadInBackground reads it without a check.
        this.cache = packageSizeCache == null ? null : packageSizeCache;
        // Synchronized set: each call is atomic, but iterating it still needs its own monitor
        // held, as the methods below do.
        this.pendingPackages = Collections.synchronizedSet(new PackageSetBuilder(null).build());
        this.lock = new Object();
    }

    public void onEvent(PackageSizeEvent event) {
    }

    public void onEvent(CalcStateEvent event) {
        MainThread.post(new LoaderAction(this, (byte) 1));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        androidx.core.util.DebugUtils.buildShortClassTag(this, sb);
        StringBuilder idBuilder = sb.append(" id=");
        return idBuilder.append(this.id).append("}").toString();
    }

    // androidx AsyncTaskLoader, the base, runs the load task (this method was its copy):
//    public final void executePendingTask() {
//        // Does nothing while a cancelled task is still finishing; the new task waits until
//        // dispatchOnCancelled clears cancellingTask.
//        if (this.cancellingTask == null && this.task != null) {
//            PackageSizeTask pendingTask = this.task;
//            if (pendingTask.status != 1) {
//                int state = TaskStatus.ordinal(pendingTask.status);
//                if (state != 1) {
//                    if (state != 2) {
//                        Errors.illegalState("We should never reach this state");
//                        return;
//                    }
//                    Errors.illegalState("Cannot execute task: the task has already been executed (a task can be executed only once)");
//                    return;
//                }
//                Errors.illegalState("Cannot execute task: the task is already running.");
//                return;
//            }
//            // Status 1 means not yet run. It becomes 2 before the future goes to the executor, so
//            // a second call fails instead of running the task twice.
//            pendingTask.status = 2;
//            this.executor.execute(pendingTask.future);
//        }
//    }

    public final void applyStats(PackageStats packageStats) {
        String str = packageStats.packageName;
        long j = packageStats.codeSize;
        long j2 = packageStats.dataSize;
        long j3 = packageStats.cacheSize;
        // External code and OBB sizes are stored together, as are external data and media sizes.
        long j4 = packageStats.externalCodeSize + packageStats.externalObbSize;
        long j5 = packageStats.externalDataSize + packageStats.externalMediaSize;
        long j6 = packageStats.externalCacheSize;
        // Stats for a package missing from the cache are dropped.
        AppItem appItem = this.cache.getCachedItem(str);
        if (appItem != null) {
            appItem.codeSize = j;
            appItem.dataSize = j2;
            appItem.cacheSize = j3;
            appItem.mediaSize = j4;
            appItem.externalDataSize = j5;
            appItem.externalCacheSize = j6;
        }
    }

    /* Waits up to six minutes for the size calculation to report the pending packages. */
    public final void waitForSizes(boolean z) {
        // Cached sizes are applied first, so only packages still lacking a size are waited for.
        useCachedSizes();
        if (this.pendingPackages.size() != 0 && !isStopped()) {
            this.stopAsked = false;
            if (LocationServicesHelper.isReady(this.context, z)) {
                if (!AppSizeTask.isCalcRunning() && !hasUsageAccess()) {
                    ErrorLog.log(this.context, "load pkg size: no usage access permission, skip wait");
                } else {
                    ErrorLog.log(this.context, "load pkg size: start wait, " + this.pendingPackages.size() + " apps");
                    AppEvents.instance.register(this);
                    try {
                        // Held for the whole loop; each pass releases it only during the 5-second
                        // wait.
                        synchronized (this.lock) {
                            long startTime = SystemClock.elapsedRealtime();
                            boolean resetCalcStarted = false;
                            int dirtyRetries = 0;
                            while (!isStopped() && LocationServicesHelper.isReady(this.context, z)) {
                                if (!AppSizeTask.isCalcRunning()) {
                                    if (!hasUsageAccess()) {
                                        ErrorLog.log(this.context, "load pkg size: no usage access permission, stop wait");
                                        break;
                                    }
                                    boolean taskStarted;
                                    // A last update of zero means the cache was reset. A full
                                    // calculation is started at most once, and a second reset pass
                                    // ends the wait.
                                    if (0L == AppSizeTask.getLastUpdate(this.context)) {
                                        if (resetCalcStarted) {
                                            ErrorLog.log(this.context, "* load pkg size: reset calc failed to complete, stop wait");
                                            break;
                                        }
                                        ErrorLog.log(this.context, "load pkg size: cache reset, start CalcCacheForAllApps");
                                        taskStarted = AppSizeTask.startCalcAll(this.context);
                                        resetCalcStarted = true;
                                    } else {
                                        // Dirty packages are recalculated only when z is true, and
                                        // at most twice per wait.
                                        if (!z || !AppSizeTask.hasDirtyPackages(this.context)) {
                                            break;
                                        }
                                        if (dirtyRetries >= 2) {
                                            ErrorLog.log(this.context, "* load pkg size: dirty retry limit reached, stop wait");
                                            break;
                                        }
                                        dirtyRetries++;
                                        ErrorLog.log(this.context, "load pkg size: dirty pkgs exist, start ForceCalcCacheForDirtyPackages");
                                        Context appContext = this.context;
                                        // Reading the dirty set and scheduling happen under one
                                        // class-wide lock, so no other caller can change the set
                                        // between the two steps.
                                        synchronized (AppSizeTask.class) {
                                            Set dirtyPackages = AppSizeTask.getDirtyPackages(appContext);
                                            if (!((PackageSet) dirtyPackages).entries.isEmpty()) {
                                                taskStarted = AppSizeTask.scheduleCalc(appContext, dirtyPackages);
                                            } else {
                                                taskStarted = false;
                                            }
                                        }
                                    }
                                    if (!taskStarted && !AppSizeTask.isCalcRunning()) {
                                        ErrorLog.log(this.context, "* load pkg size: failed to start task, stop wait");
                                        break;
                                    }
                                } else {
                                    AppSizeTask.startPendingCalc(this.context);
                                }
                                // 360000 ms is 6 minutes, measured from the first pass.
                                if (SystemClock.elapsedRealtime() - startTime >= 360000L) {
                                    ErrorLog.log(this.context, "* load pkg size: wait timeout");
                                    break;
                                }
                                try {
                                    this.lock.wait(5000L);
                                } catch (InterruptedException e) {
                                    // An interrupt ends the wait only once a stop is requested;
                                    // otherwise the loop goes on.
                                    if (isStopped()) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isStopped() && z && !AppSizeTask.isCalcRunning() && LocationServicesHelper.isReady(this.context, true)) {
                            PackageSetBuilder packageSetBuilder = new PackageSetBuilder(null);
                            // The pending set is copied under its own monitor, because iterating a
                            // synchronized set needs it.
                            synchronized (this.pendingPackages) {
                                packageSetBuilder.addAll(this.pendingPackages);
                            }
                            AppSizeTask.clearDirtyFlags(this.context, packageSetBuilder.build());
                        }
                        if (!isStopped()) {
                            AppSizeTask.setReadLock(true);
                        }
                    } finally {
                        // Unregistering in finally keeps the loader from getting events after the
                        // wait, even if the loop throws.
                        AppEvents.instance.unregister(this);
                    }
                    ErrorLog.log(this.context, "load pkg size: stop wait");
                }
            }
            try {
                if (!isStopped() && !this.stopAsked) {
                    askToStop(z);
                }
            } finally {
                // The read lock is released whether or not askToStop throws.
                AppSizeTask.setReadLock(false);
            }
            ErrorLog.log(this.context, "load pkg size: end");
            return;
        }
        ErrorLog.log(this.context, "load pkg size: end");
    }

    public final boolean hasUsageAccess() {
        return !ViewUtils.isOreoOrLater() || ContextUtils.hasUsageAccess(this.context);
    }

    /**
     * A started loader loads the sizes at once (LoaderManager starts it after onCreateLoader).
     */
    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    /**
     * A cancel stops the wait for sizes: it is marked stopped and woken (as the copy's cancel did).
     */
    @Override
    public void cancelLoadInBackground() {
        this.stopRequested = true;
        MainThread.post(new LoaderAction(this, (byte) 1));
    }

    public final boolean isStopped() {
        // A cancellation in progress counts as stopped, even before stopRequested is set.
        return this.stopRequested || isLoadInBackgroundCanceled();
    }

    /* Applies sizes already cached for pending packages and drops them from the pending set. */
    public final void useCachedSizes() {
        synchronized (this.pendingPackages) {
            AppSizeTask.setReadLock(true);
            try {
                ArrayList<String> found = new ArrayList<>();
                int size = this.pendingPackages.size();
                // Matches are removed after the loop, because removing during a for-each would
                // throw ConcurrentModificationException.
                for (String packageName : (Set<String>) this.pendingPackages) {
                    PackageStats stats = AppSizeTask.loadPackageStats(this.context, packageName);
                    if (stats != null) {
                        applyStats(stats);
                        found.add(packageName);
                    }
                }
                int foundCount = found.size();
                if (foundCount > 0) {
                    this.pendingPackages.removeAll(found);
                    // Logs found over total, such as 3/10 when 3 of 10 pending packages had cached
                    // sizes.
                    ErrorLog.log(this.context, "load pkg size: use cached size: " + foundCount + "/" + size + " apps");
                }
            } finally {
                AppSizeTask.setReadLock(false);
            }
        }
    }

    public final void askToStop(boolean z) {
        // Runs once per wait; waitForSizes resets stopAsked at the start of each wait.
        if (this.stopAsked) {
            return;
        }
        this.stopAsked = true;
        useCachedSizes();
        if (z) {
            Set set = this.pendingPackages;
            synchronized (set) {
                int size = this.pendingPackages.size();
                if (size > 0) {
                    ErrorLog.log(this.context, "load pkg size: failed to get app size for " + size + " apps");
                    for (String packageName : (Set<String>) this.pendingPackages) {
                        ErrorLog.log(this.context, packageName);
                    }
                    ErrorLog.log(this.context, "load pkg size: failed to get app size end");
                    // With z true, packages still lacking sizes are given up on and cleared.
                    this.pendingPackages.clear();
                }
            }
        }
        ErrorLog.log(this.context, "load pkg size: ask to stop");
    }

    public final Boolean loadInBackground() {
        this.stopRequested = false;
        if (isStopped()) {
            return Boolean.FALSE;
        }
        Set set = this.pendingPackages;
        set.clear();
        PackageSizeCache packageSizeCache = this.cache;
        PackageSetBuilder packageSetBuilder = new PackageSetBuilder(null);
        // Only items with a negative codeSize (sizes not read) are queued for a size.
        for (AppItem appItem : (Collection<AppItem>) ((ConcurrentHashMap) packageSizeCache.packages).values()) {
            if (appItem != null && appItem.codeSize < 0L) {
                packageSetBuilder.add(appItem.packageName);
            }
        }
        Random random = RandomHolder.random;
        AtomicFlags.forEachItem(AlertBuilder.getContext(), new ActionDispatcher(packageSetBuilder, (byte) 1));
        set.addAll(packageSetBuilder.build());
        int size = set.size();
        Context context = this.context;
        if (size == 0) {
            ErrorLog.log(context, "load pkg size: no apps");
            return Boolean.TRUE;
        }
        // Phase 1 waits without retrying dirty packages.
        waitForSizes(false);
        if (isStopped()) {
            return Boolean.FALSE;
        }
        int remaining = set.size();
        if (remaining != 0) {
            if (!hasUsageAccess()) {
                ErrorLog.log(context, "load pkg size: no usage access permission, skip recalc");
                return Boolean.FALSE;
            }
            // Phase 2 is skipped when the cache is still reset, since phase 1 already tried a full
            // calculation.
            if (0L == AppSizeTask.getLastUpdate(context)) {
                ErrorLog.log(context, "load pkg size: cache still reset after phase 1, skip phase 2");
                return Boolean.FALSE;
            }
            ErrorLog.log(context, "load pkg size: no app size for " + remaining + " apps, try again");
            AppSizeTask.calcDirtyPackages(context, set);
            waitForSizes(true);
        }
        // True only if neither phase was stopped, even if some packages still lack sizes.
        return !isStopped();
    }

    // androidx AsyncTaskLoader, the base, runs the load task (this method was its copy):
//    public final void deliverResult(Object result) {
//        // Results are dropped while reset; when not started they are kept in data but not
//        // delivered.
//        if (!this.reset) {
//            this.data = result;
//            if (this.started) {
//                ObservableValue observer = this.listener;
//                if (observer != null) {
//                    // On the main thread the value is set at once; from other threads it is
//                    // posted.
//                    if (Looper.myLooper() == Looper.getMainLooper()) {
//                        observer.setValue(result);
//                        return;
//                    }
//                    observer.postValue(result);
//                }
//            }
//        }
//    }

    // androidx AsyncTaskLoader, the base, runs the load task (this method was its copy):
//    public final void cancelLoad() {
//        if (this.task != null) {
//            if (!this.started) {
//                this.contentChanged = true;
//            }
//            // When a cancel is already in flight, the current task is dropped without cancelling
//            // it.
//            if (this.cancellingTask != null) {
//                this.task = null;
//                return;
//            }
//            PackageSizeTask currentTask = this.task;
//            currentTask.cancelled.set(true);
//            // cancel(false) does not interrupt a running task. The task becomes cancellingTask
//            // only if the cancel succeeds, and that blocks new tasks until it finishes.
//            if (currentTask.future.cancel(false)) {
//                this.cancellingTask = this.task;
//                this.stopRequested = true;
//                MainThread.post(new LoaderAction(this, (byte) 1));
//            }
//            this.task = null;
//        }
//    }

    // androidx AsyncTaskLoader, the base, runs the load task (this method was its copy):
//    public final void dispatchOnCancelled(PackageSizeTask finishedTask, Object result) {
//        Boolean loaded = (Boolean) result;
//        this.stopRequested = true;
//        MainThread.post(new LoaderAction(this, (byte) 1));
//        // The full cancel handling runs only for the task being cancelled; later calls for other
//        // tasks only set the stop flag and post the action.
//        if (this.cancellingTask == finishedTask) {
//            // A change that arrives during cancellation restarts loading when started, and
//            // otherwise is marked for later.
//            if (this.processingChange) {
//                if (this.started) {
//                    if (this.data != null) {
//                        this.data = null;
//                    }
//                    cancelLoad();
//                    this.task = new PackageSizeTask(this);
//                    executePendingTask();
//                } else {
//                    this.contentChanged = true;
//                }
//            }
//            SystemClock.uptimeMillis();
//            // Clearing this first lets executePendingTask run the queued task.
//            this.cancellingTask = null;
//            executePendingTask();
//        }
//    }
}
