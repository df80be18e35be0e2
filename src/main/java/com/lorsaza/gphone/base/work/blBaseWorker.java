/*
 * Runs WorkManager work through a fixed wrapper. doWork logs retries, launches a WorkerBlock that
 * marks the start, and hands off to the subclass's performWork. It turns any thrown error into a
 * logged failure result, then launches a second WorkerBlock that marks the end. onStopped only
 * logs the cancellation, using the same tag and work ID that doWork uses.
 */
package com.lorsaza.gphone.base.work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.UUID;

import unnamed.ActivityChecker;
import unnamed.AlertBuilder;
import unnamed.AppScope;
import unnamed.CoreApplication;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatchers;
import unnamed.ListenableResult;
import androidx.work.ListenableWorker.Result;
import unnamed.WorkerBlock;

/* The business logic of WorkManager's worker */
public abstract class blBaseWorker extends Worker {
    private final Context mAppContext;
    private final WorkerParameters mWorkerParams;

    public blBaseWorker(Context appContext,
                        WorkerParameters workerParams) {
        super(appContext, workerParams);
        mAppContext = appContext;
        mWorkerParams = workerParams;
    }

    /**
     * Subclasses put their actual work here; any Throwable it throws is caught by doWork and
     * reported as a failure instead of reaching WorkManager.
     */
    abstract public Result performWork();

    @Override
    public void onStopped() {
        String tag = AlertBuilder.buildTag(mWorkerParams.getTags(),
                getClass().getSimpleName());
        AlertBuilder.logInfo(mAppContext, "worker " + tag + "(#" + mWorkerParams.getId() + ") cancelled");
    }

    @Override
    final public Result doWork() {
        UUID uuid = mWorkerParams.getId();
        String tag = AlertBuilder.buildTag(mWorkerParams.getTags(),
                getClass().getSimpleName());
        int run_attempt = mWorkerParams.getRunAttemptCount();
        // A count of 0 means the first attempt, so only retries are logged.
        if (run_attempt != 0) {
            AlertBuilder.logInfo(mAppContext, "worker " + tag + "(#" + uuid + ") " + run_attempt + " run attempt");
        }
        try {
            // state 0: the work is starting
            CoroutineBuilders.launch(AppScope.INSTANCE, CoroutineDispatchers.defaultDispatcher, 0,
                    new WorkerBlock(tag, blBaseWorker.this, null, (byte) 0), 2);
            return performWork();
        } catch (Throwable e) {
            CoreApplication app = CoreApplication.instance;
            ActivityChecker.logException("worker " + tag + "(#" + uuid + ") error", e);
            return ListenableResult.failure();
        } finally {
            // state 1: the work has ended
            CoroutineBuilders.launch(AppScope.INSTANCE, CoroutineDispatchers.defaultDispatcher, 0,
                    new WorkerBlock(tag, blBaseWorker.this, null, (byte) 1), 2);
        }
    }
}
