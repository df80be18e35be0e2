/*
 * Carries three untyped values and a case index so that one AsyncTransform class can serve two
 * asynchronous steps, with apply casting the values according to the index. Case 0 compares the
 * completed results of two TrackedFutures, and any other index submits a task to a FutureSource's
 * delegate.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureFunction implements AsyncTransform {
    public final int caseIndex;
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;

    public FutureFunction(Object obj,Object obj2,Object obj3, int i) {
        this.caseIndex = i;
        this.valueA = obj;
        this.valueB = obj2;
        this.valueC = obj3;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        ListenableFuture apply;
        switch (caseIndex) {
            case 0:
                FutureChain chain = (FutureChain) this.valueA;
                TrackedFuture future = (TrackedFuture) this.valueB;
                TrackedFuture future2 = (TrackedFuture) this.valueC;

                // When both futures yielded equal results, the input is wrapped as an
                // already-completed future; otherwise future2 is transformed on the chain's
                // executor by a TaskLambda of kind 2.
                if (FutureUtils.getDone(future).equals(FutureUtils.getDone(future2))) {
                    apply = FutureUtils.immediateValue(input);
                } else {
                    apply = FutureUtils.transform(future2, AsyncFunctions.from(new TaskLambda(2, chain, future2)), (TaskExecutor) chain.executor);

                    synchronized (chain.lock) {
                    }
                }
                return apply;
            default:
                FutureSource source = (FutureSource) this.valueA;
                TaskLambda task = (TaskLambda) this.valueB;
                Executor executor = (Executor) this.valueC;
                return source.delegate.submit(task, executor);
        }
    }
}
