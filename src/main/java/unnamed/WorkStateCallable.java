/*
 * Answers a Boolean check on work selected by kind. Kind 0 reports whether a request may still
 * run: anything not ENQUEUED passes, and an enqueued one passes only if it can retry and its
 * deadline lies ahead. Any other kind moves an ENQUEUED work spec to RUNNING in the DAO and
 * reports whether it did.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WorkStateCallable implements Callable {
    public final int kind;

    public final WorkCallback callback;

    public WorkStateCallable(WorkCallback workCallback, int i) {
        this.kind = i;
        this.callback = workCallback;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Boolean bool;
        boolean z;
        int i = this.kind;
        WorkState workState = WorkState.ENQUEUED;
        WorkCallback workCallback = this.callback;
        switch (i) {
            case 0:
                FontRequest fontRequest = workCallback.request;
                // Any request that is not ENQUEUED yields TRUE at once.
                if (fontRequest.state != workState) {
                    int i2 = FutureAwaiter.DEFAULT_RESULT;
                    WorkManagerHelper.getInstance().getClass();
                    bool = Boolean.TRUE;
                } else {
                    // && binds tighter than ||; since this branch is already ENQUEUED, the test is
                    // retryable or retryCount above 0, e.g. retryCount 2 with a future deadline
                    // returns TRUE, while retryCount 0 and not retryable returns FALSE.
                    if (fontRequest.isRetryable() || fontRequest.state == workState && fontRequest.retryCount > 0) {
                        workCallback.clock.getClass();
                        if (System.currentTimeMillis() < fontRequest.getDeadline()) {
                            WorkManagerHelper workManagerHelper = WorkManagerHelper.getInstance();
                            int i3 = FutureAwaiter.DEFAULT_RESULT;
                            workManagerHelper.getClass();
                            return Boolean.TRUE;
                        }
                    }
                    bool = Boolean.FALSE;
                }
                return bool;
            default:
                WorkSpecDao workSpecDao = workCallback.dao;
                String str = workCallback.workSpecId;
                WorkState currentState = workSpecDao.getState(str);
                z = false;
                // Only an ENQUEUED spec is changed: it becomes RUNNING, RetryAction runs in a
                // transaction and the stop reason is set to -256; any other state leaves it alone
                // and returns false.
                if (currentState == workState) {
                    workSpecDao.setState(WorkState.RUNNING, str);
                    ((Number) ActivityChecks.runInTransaction(workSpecDao.db, false, true, new RetryAction(str, 20))).intValue();
                    workSpecDao.setStopReason(-256, str);
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
