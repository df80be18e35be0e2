/*
 * One Callable whose job is picked by kind, with first and second as its two inputs. Kind 0 writes
 * a config to a private app file as UTF-8 text while holding the file holder's lock. Kind 1
 * applies a finished work outcome to the stored state of one work id and returns a Boolean. The
 * other kinds cast first and second to fixed types, call one method on first with second, and
 * return its result. A mismatched pair of inputs throws ClassCastException.
 */
package unnamed;

import ads_mobile_sdk.cv2;
import ads_mobile_sdk.dk0;
import ads_mobile_sdk.gk1;
import ads_mobile_sdk.iz2;
import ads_mobile_sdk.xw2;
import ads_mobile_sdk.yu2;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskCallable2 implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallable2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() throws IOException, TaskException, InterruptException {
        switch (this.kind) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.first;
                ConfigValues configValues = (ConfigValues) this.second;
                FileHolder fileHolder = configHolder.file;
                synchronized (fileHolder) {
                    // MODE_PRIVATE replaces the file's contents on each write. The lock keeps two
                    // writes through one holder from interleaving, and finally closes the stream
                    // even if the write throws.
                    FileOutputStream fileOutputStreamOpenFileOutput = fileHolder.context.openFileOutput(fileHolder.fileName, Context.MODE_PRIVATE);
                    try {
                        fileOutputStreamOpenFileOutput.write(configValues.config.toString().getBytes("UTF-8"));
                    } finally {
                        fileOutputStreamOpenFileOutput.close();
                    }
                }
                return null;
            case 1:
                WorkOutcome workOutcome = (WorkOutcome) this.first;
                WorkCallback workCallback = (WorkCallback) this.second;
                String str = workCallback.workId;
                WorkSpecDao workSpecDao = workCallback.workSpecDao;
                WorkerStopState stopState = workCallback.stopState;
                boolean z = false;
                // Three outcome shapes are handled: a wrapped worker result, a failure result, or
                // an int value. Any other shape fails an assertion and returns null.
                if (workOutcome instanceof DelegateWrapper2) {
                    WorkResult result = ((DelegateWrapper2) workOutcome).delegate;
                    WorkState state = workSpecDao.getState(str);
                    LocalDatabase database = workSpecDao.database;
                    DbHelper.performBlocking(workCallback.storage.getDao().database, false, true, new RetryAction(str, 11));
                    // A missing state returns false without changing anything.
                    if (state == null) {
                        return Boolean.FALSE;
                    }
                    // Only RUNNING work acts on the result. A state that is neither running nor
                    // finished is finished with -512. A finished state changes nothing and returns
                    // false.
                    if (state == WorkState.RUNNING) {
                        if (result instanceof SuccessResult) {
                            int i2 = FutureAwaiter.DEFAULT_RESULT;
                            WorkManagerHelper.getInstance().getClass();
                            // A success is still retried if a stop was requested in the meantime.
                            if (stopState.isStopped()) {
                                workCallback.retry();
                            } else {
                                workSpecDao.setState(WorkState.SUCCEEDED, str);
                                OutputData outputData = ((SuccessResult) result).outputData;
                                DbHelper.performBlocking(database, false, true, new PairAction(24, outputData, str));
                                workCallback.clock.getClass();
                                long jCurrentTimeMillis = System.currentTimeMillis();
                                DependencyDao dependencyDao = workCallback.dependencyDao;
                                // Every dependent that is still BLOCKED, and for which the
                                // RetryAction(str2, 4) query returns true, is moved to ENQUEUED.
                                // All such dependents share the single timestamp taken before the
                                // loop.
                                for (String str2 : (List<String>) dependencyDao.getDependentIds(str)) {
                                    if (workSpecDao.getState(str2) == WorkState.BLOCKED
                                            && (Boolean) DbHelper.performBlocking(dependencyDao.database, true, false, new RetryAction(str2, 4))) {
                                        int i3 = FutureAwaiter.DEFAULT_RESULT;
                                        WorkManagerHelper.getInstance().getClass();
                                        workSpecDao.setState(WorkState.ENQUEUED, str2);
                                        DbHelper.performBlocking(database, false, true, new TimestampAction(1, jCurrentTimeMillis, str2));
                                    }
                                }
                            }
                        } else if (!(result instanceof StopResult)) {
                            int i5 = FutureAwaiter.DEFAULT_RESULT;
                            WorkManagerHelper.getInstance().getClass();
                            if (stopState.isStopped()) {
                                workCallback.retry();
                            } else {
                                // A null result is stored as a FailureResult.
                                workCallback.setResult(result == null ? new FailureResult() : result);
                            }
                        } else {
                            int i4 = FutureAwaiter.DEFAULT_RESULT;
                            WorkManagerHelper.getInstance().getClass();
                            // A stop result finishes the work with -256 and returns true.
                            workCallback.finish(-256);
                            z = true;
                        }
                    } else if (!state.isFinished()) {
                        workCallback.finish(-512);
                        z = true;
                    }
                } else if (workOutcome instanceof FailureOutcome) {
                    WorkResult failure = ((FailureOutcome) workOutcome).failure;
                    int i6 = FutureAwaiter.DEFAULT_RESULT;
                    WorkManagerHelper.getInstance().getClass();
                    if (stopState.isStopped()) {
                        workCallback.retry();
                    } else {
                        workCallback.setResult(failure);
                    }
                } else if (workOutcome instanceof ValueOutcome) {
                    int i7 = ((ValueOutcome) workOutcome).value;
                    // Only a stopped flag equal to TRUE counts; a null flag goes to the else
                    // branch.
                    if (CommonUtils.equalsNullSafe(stopState.stopped, Boolean.TRUE)) {
                        int i8 = FutureAwaiter.DEFAULT_RESULT;
                        WorkManagerHelper.getInstance().getClass();
                        workCallback.finish(i7);
                        z = true;
                    } else {
                        WorkState state2 = workSpecDao.getState(str);
                        // Missing or finished work is left untouched and false is returned.
                        // Otherwise the work is re-enqueued, its run attempt count is set to the
                        // outcome's value, and its period start is set to -1.
                        if (state2 == null || state2.isFinished()) {
                            int i9 = FutureAwaiter.DEFAULT_RESULT;
                            WorkManagerHelper helper = WorkManagerHelper.getInstance();
                            Objects.toString(state2);
                            helper.getClass();
                        } else {
                            int i10 = FutureAwaiter.DEFAULT_RESULT;
                            WorkManagerHelper helper2 = WorkManagerHelper.getInstance();
                            state2.toString();
                            helper2.getClass();
                            workSpecDao.setState(WorkState.ENQUEUED, str);
                            workSpecDao.setRunAttemptCount(i7, str);
                            workSpecDao.setPeriodStartTime(-1L, str);
                            z = true;
                        }
                    }
                } else {
                    Assertions.fail();
                    return null;
                }
                // True only when this call finished or re-enqueued the work. Success, stored
                // results and retries all return false.
                return Boolean.valueOf(z);
            case 2:
                return ((cv2) this.first).c((Context) this.second);
            case 3:
                return ((dk0) this.first).b(this.second);
            case 4:
                return ((gk1) this.first).a((xw2) this.second);
            case 5:
                return ((iz2) this.first).b((ads_mobile_sdk.m6) this.second);
            default:
                return ((yu2) this.first).b((Context) this.second);
        }
    }
}
