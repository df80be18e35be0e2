/*
 * Suspends a coroutine on a Guava ListenableFuture. A future that is already done is read at once.
 * Otherwise a cancellable Completer is started and resumed by a listener on the direct executor,
 * and on cancellation it is tied back to the callback and the future. The static block only sets
 * DEFAULT_RESULT to 0 and creates a WorkerWrapper tag.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * 异步等待
 */
public abstract class FutureAwaiter {

    public static final int DEFAULT_RESULT;

    static {
        DEFAULT_RESULT = 0;
        TagUtils.createTag("WorkerWrapper");
    }

    public static final <V> Object awaitResult(
            final ListenableFuture<V> future, final TaskCallback callback, SuspendLambdaBase result) {
        Object obj;
        try {
            try {
                // Fast path: get on a done future does not block, but an interrupt is still
                // retried and the interrupt status is restored afterwards, on both the success and
                // the failure path.
                if (future.isDone()) {
                    boolean interrupted = false;
                    while (true) {
                        try {
                            obj = future.get();
                            break;
                        } catch (final InterruptedException e) {
                            interrupted = true;

                        } catch (final Throwable e) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw e;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    return obj;
                }
            } catch (ExecutionException e) {
                // The future's own failure is thrown unwrapped instead of as an
                // ExecutionException.
                throw e.getCause();
            }
            Completer completer = new Completer(1, CommonUtils2.getIntercepted(result));
            completer.start();
            future.addListener(new CallbackRunnable(7, future, completer), DirectExecutor.INSTANCE);
            completer.invokeOnCancellation(new ContinuationDispatcher(4, callback, future));
            return completer.getResult();
        } catch (Throwable undeclared) {
            // rethrow throws any throwable, checked or not, through an unchecked generic cast, so
            // no throws clause is needed.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
