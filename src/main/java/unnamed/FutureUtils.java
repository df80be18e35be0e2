/*
 * Static helpers that build and chain Guava ListenableFutures. Each chaining helper creates a
 * derived future, registers it as a listener on the input future, and returns it, so the derived
 * work starts only when the input completes. The listener runs on the caller's executor, wrapped
 * together with the derived future. The other helpers make already-completed futures, read a
 * finished result, shield a future from cancellation, gather several futures into one, or start a
 * callable on an executor.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static ImmediateValueFuture immediateValue(Object obj) {
        // Every null value shares the single NULL instance rather than getting a new future.
        return obj == null ? ImmediateValueFuture.NULL : new ImmediateValueFuture(obj);
    }

    public static FailedFuture immediateFailure(Throwable th) {
        // A null throwable fails here with a NullPointerException, before any future is created.
        th.getClass();
        FailedFuture future = new FailedFuture();
        future.setException(th);
        return future;
    }

    public static FutureTransform catchingTyped(ListenableFuture listenableFuture, Class cls, AsyncFunction transformer, Executor executor) {
        // A class-load marker read: LoggingProxy is held nowhere in the tree.
//        int i = LoggingProxy.ENABLED;
        FutureTransform future = new FutureTransform(listenableFuture, cls, transformer);
        listenableFuture.addListener(future, AppWidgetUtils.wrapExecutor(executor, future));
        return future;
    }

    public static CatchingFuture catchingTypedFuture(ListenableFuture listenableFuture, Class cls, Function function, Executor executor) {
        // A class-load marker read: LoggingProxy is held nowhere in the tree.
//        int i = LoggingProxy.ENABLED;
        CatchingFuture future = new CatchingFuture(listenableFuture, cls, function);
        listenableFuture.addListener(future, AppWidgetUtils.wrapExecutor(executor, future));
        return future;
    }

    /**
     * Reads the result of a future that must already be done. An interrupt during get is retried
     * rather than lost, and the thread's interrupt flag is set again before the method returns or
     * throws.
     */
    public static Object getDone(Future future) {
        boolean interrupted = false;
        try {
            if (future.isDone()) {
                // The loop only repeats after an InterruptedException, because a done future's get
                // has nothing left to wait for.
                while (true) {
                    try {
                        Object obj = future.get();
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        return obj;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    } catch (Throwable th) {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        throw th;
                    }
                }
            } else {
                // A future that is not yet done is rejected instead of blocking the caller.
                ProtoSerializationAdapter.throwIllegalState(CamConstants.formatMessage("Future was expected to be done: %s", future));
                return null;
            }
        } catch (Throwable th2) {
            // Any checked exception from get, such as ExecutionException, is rethrown unchanged
            // and undeclared through sneakyThrow.
            throw sneakyThrow(th2);
        }
    }

    public static TransformedFuture transform(ListenableFuture listenableFuture, AsyncFunction transformer, Executor executor) {
        int i = TransformFutureBase.MARKER;
        // A null executor fails here, before the input future gets a listener.
        executor.getClass();
        TransformedFuture future = new TransformedFuture(listenableFuture, transformer);
        listenableFuture.addListener(future, AppWidgetUtils.wrapExecutor(executor, future));
        return future;
    }

    public static ListenableFuture nonCancellable(ListenableFuture listenableFuture) {
        // A completed future can no longer be cancelled through a wrapper, so it is returned as
        // is.
        if (listenableFuture.isDone()) {
            return listenableFuture;
        }
        NonCancellableFuture future = new NonCancellableFuture();
        future.delegate = listenableFuture;
        // The wrapper follows its delegate through a direct listener, so it finishes on the thread
        // that completes the delegate.
        listenableFuture.addListener(future, DirectExecutor.INSTANCE);
        return future;
    }

    public static AllOfFuture allOf(ListenableFuture... listenableFutures) {
        // A class-load marker read: the tree's immutable list (ImmutableCollectionBase) holds no such field.
//        int i = ImmutableList.EMPTY;
        int length = listenableFutures.length;
        ImmutableCollectionBase asImmutableList;
        // The list shape depends on the count: zero futures share EMPTY, one gets a single-element
        // list, and two or more are copied first.
        if (length == 0) {
            asImmutableList = ImmutableObjectList.EMPTY;
        } else if (length != 1) {
            // The varargs array is cloned so that later writes to the caller's array can't change
            // the list. The copy goes through ensureNoNulls before the list is built.
            Object[] copy = listenableFutures.clone();
            ArrayUtils.ensureNoNulls(copy.length, copy);
            asImmutableList = ImmutableCollectionBase.fromArray(copy.length, copy);
        } else {
            ListenableFuture onlyElement = listenableFutures[0];
            asImmutableList = new SingletonOrReversedList(onlyElement);
        }
        return new AllOfFuture(asImmutableList);
    }

    public static AsyncTransformFuture transformAsync(ListenableFuture listenableFuture, Function function, Executor executor) {
        int i = TransformFutureBase.MARKER;
        AsyncTransformFuture future = new AsyncTransformFuture(listenableFuture, function);
        listenableFuture.addListener(future, AppWidgetUtils.wrapExecutor(executor, future));
        return future;
    }

    public static CallableFuture submit(Callable callable, Executor executor) {
        CallableFuture future = new CallableFuture(callable);
        // The task is handed to the executor right away, so the returned future may already be
        // running or done.
        executor.execute(future);
        return future;
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable can be thrown without
     * a throws clause. The method never returns normally; its return type only lets callers write
     * throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
