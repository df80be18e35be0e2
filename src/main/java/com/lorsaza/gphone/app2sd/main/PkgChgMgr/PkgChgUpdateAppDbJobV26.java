/*
 * Holds the WorkManager worker that refreshes the app database in the background. performWork runs
 * an AppDbUpdater update with a new DbUpdateTask only when the query-all-packages permission check
 * passes. It reports success whether or not the update ran. onStopped only logs the cancellation
 * with the work id. The static workerFactory is an AppDbJobScheduler built with its own code.
 */
package com.lorsaza.gphone.app2sd.main.PkgChgMgr;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lorsaza.gphone.base.work.blBaseWorker;

import unnamed.AppDbJobScheduler;
import unnamed.AppDbUpdater;
import unnamed.ComposableFunctions;
import unnamed.DbUpdateTask;
import unnamed.ErrorLog;
import unnamed.ItemsEncoder;
import unnamed.ListenableResult;
import unnamed.ReceiverFlags;
import androidx.work.ListenableWorker.Result;

/**
 * Package-change upkeep of the app database on Android 8+: the periodic WorkManager job.
 */
public final class PkgChgUpdateAppDbJobV26 {
    /**
     * Not instantiable; the class only contains the nested worker.
     */
    private PkgChgUpdateAppDbJobV26() {
    }

public static final class UpdateAppDbPeriodicWorker extends blBaseWorker {
    public UpdateAppDbPeriodicWorker(final Context appContext, final WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final Result performWork() {
        final Context ctx = getApplicationContext();
        final int flags = ComposableFunctions.flags;
        if (ReceiverFlags.isQueryAllPackagesGranted(ctx)) {
            // The update is serialized on the ItemsEncoder class lock, so it cannot overlap other
            // code that holds that same lock.
            synchronized (ItemsEncoder.class) {
                AppDbUpdater.instance.update(ctx,
                        new DbUpdateTask(ctx, '\0'));
            }
        }
        // Success is returned even when the permission is missing, so WorkManager does not retry a
        // skipped run.
        return ListenableResult.success();
    }

    @Override
    public final void onStopped() {
        ErrorLog.log(getApplicationContext(), "UpdateAppDbPeriodicWorker canceled, #" + getId());
    }

    public final static AppDbJobScheduler workerFactory = new AppDbJobScheduler((byte)21);
}
}
