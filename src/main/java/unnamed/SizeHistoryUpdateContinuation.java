/*
 * Continuation for the worker's suspending doWork. On resume it stores the result and calls doWork
 * again with itself, so the suspended work carries on. The other fields keep values that doWork
 * saves across suspension points.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.app2sd.group.SizeHistoryUpdateWorker;

public final class SizeHistoryUpdateContinuation extends ContinuationImpl {
    public Object result;
    public final SizeHistoryUpdateWorker worker;
    public Context context;
    public int label;
    public MyAppsDb appsDb;
    public long timestamp;

    public SizeHistoryUpdateContinuation(SizeHistoryUpdateWorker sizeHistoryUpdateWorker, Continuation completion) {
        super(completion);
        this.worker = sizeHistoryUpdateWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit of label flags a resumption. Under the usual Kotlin coroutine
        // convention, doWork clears the bit and continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
