/*
 * Runnable that does one of two jobs, chosen by the int mode given at construction, and reads its
 * five Object slots differently in each mode. A nonzero mode runs a supplied task, stores SUCCESS
 * or a FailureResult in a LazyValue and notifies a TaskListener, optionally inside an
 * android.os.Trace section. Mode 0 forwards a future into an output future once the input future
 * is done, or cancels the input when a watched future was cancelled first.
 */
package unnamed;

import android.os.Trace;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicReference;

public final class ChainedRunnable implements Runnable {
    public final int UNDERLINE_MODE_ORIGINAL;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ChainedRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.UNDERLINE_MODE_ORIGINAL = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final void run() {
        if (UNDERLINE_MODE_ORIGINAL != 0) {
            // Runs the task inside an optional trace section and reports its outcome
            LruCache cache = (LruCache) this.first;
            Supplier2 taskSupplier = (Supplier2) this.third;
            LazyValue lazyDeferred = (LazyValue) this.fourth;
            TaskListener afterTask = (TaskListener) this.fifth;
            // The tracing flag is read once, so beginSection and endSection stay paired even if
            // tracing is toggled while the task runs.
            boolean autoTrace = FragmentUtil.isTracingEnabled();
            try {
                if (autoTrace) {
                    Trace.beginSection(FragmentUtil.sectionName((String) this.second));
                }
                try {
                    taskSupplier.invoke();
                    TaskResult val = TaskResults.SUCCESS;
                    lazyDeferred.setResult(val);
                    afterTask.onSuccess(val);
                } catch (Throwable th) {
                    // Any Throwable from the task, errors included, is recorded as a failure and
                    // passed to the listener instead of propagating.
                    lazyDeferred.setResult(new FailureResult(th));
                    afterTask.onFailure(th);
                }
                return;
            } finally {
                if (autoTrace) {
                    Trace.endSection();
                }
            }
        }
        FutureTaskBase inputFuture = (InputFuture) this.first;
        FutureTaskBase outputFuture = (OutputFuture) this.second;
        ListenableFuture listenableFuture = (ListenableFuture) this.third;
        ListenableFuture listenableFuture2 = (ListenableFuture) this.fourth;
        AtomicReference atomicReference = (RunStateReference) this.fifth;
        // When the input is already done, the output is bound to the third slot's future and
        // nothing is cancelled.
        if (inputFuture.isDone()) {
            outputFuture.setFuture(listenableFuture);
        } else if (listenableFuture2.isCancelled()) {
            int i = RunStateReference.DEFAULT_STATE;
            // Only the caller that moves the state from NOT_RUN to CANCELLED cancels the input, so
            // a state already changed elsewhere suppresses the cancel; cancel(false) does not
            // interrupt a running task.
            if (atomicReference.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
                inputFuture.cancel(false);
            }
        }
    }
}
