/*
 * Continuation that keeps the resume value and a Context across a suspension, then re-enters
 * RootBatchHandleAppsWorker.doWork with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.content.Context;

import com.lorsaza.gphone.app2sd.root.RootBatchHandleAppsWorker;

public final class BatchHandleAppsContinuation extends ContinuationImpl {
	public final RootBatchHandleAppsWorker worker;
	public int label;
	public Object result;
	public Context context;

	public BatchHandleAppsContinuation(RootBatchHandleAppsWorker owner, Continuation completion) {
		super(completion);
		worker = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// The top bit of label is set before re-entry, so a label of 1 becomes -2147483647.
		label |= Integer.MIN_VALUE;
		return worker.doWork(this);
	}
}
