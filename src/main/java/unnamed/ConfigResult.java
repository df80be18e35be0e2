package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task completed from the outside: exactly once, with a result, an exception or as canceled.
 * Listeners added before completion run on their executors when it completes; listeners added
 * after run at once (on their executors). All state changes are made while holding lock.
 */
public class ConfigResult extends Task<Object> {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    /** Each entry runs one listener on its executor; cleared once the task completes. */
    public final List<Runnable> pending = new ArrayList<>();

    public ConfigResult() {
    }

    public final void setResult(Object value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flush();
        return true;
    }

    public final boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        flush();
        return true;
    }

    public final boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flush();
        return true;
    }

    /** Runs the listeners queued so far, once the task is complete. */
    private void flush() {
        List<Runnable> runs;
        synchronized (lock) {
            if (!complete) {
                return;
            }
            runs = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable run : runs) {
            run.run();
        }
    }

    private void enqueue(Runnable run) {
        synchronized (lock) {
            pending.add(run);
        }
        flush();
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isCanceled() {
        return canceled;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final <X extends Throwable> Object getResult(Class<X> type) throws X {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final Task<Object> addOnSuccessListener(OnSuccessListener<? super Object> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /** The activity is not watched: the listener stays until the task completes. */
    @Override
    public final Task<Object> addOnSuccessListener(Activity activity, OnSuccessListener<? super Object> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<Object> addOnSuccessListener(final Executor executor, final OnSuccessListener<? super Object> listener) {
        enqueue(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    @Override
    public final Task<Object> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /** The activity is not watched: the listener stays until the task completes. */
    @Override
    public final Task<Object> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<Object> addOnFailureListener(final Executor executor, final OnFailureListener listener) {
        enqueue(() -> {
            final Exception e = getException();
            if (!canceled && e != null) {
                executor.execute(() -> listener.onFailure(e));
            }
        });
        return this;
    }

    @Override
    public final Task<Object> addOnCanceledListener(OnCanceledListener listener) {
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<Object> addOnCanceledListener(final Executor executor, final OnCanceledListener listener) {
        enqueue(() -> {
            if (canceled) {
                executor.execute(listener::onCanceled);
            }
        });
        return this;
    }

    @Override
    public final Task<Object> addOnCompleteListener(OnCompleteListener<Object> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<Object> addOnCompleteListener(final Executor executor, final OnCompleteListener<Object> listener) {
        enqueue(() -> executor.execute(() -> listener.onComplete(this)));
        return this;
    }

    @Override
    public final <R> Task<R> continueWith(Continuation<Object, R> continuation) {
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    /** The next task takes the continuation's value, or fails with what it throws. */
    @Override
    @SuppressWarnings("unchecked")
    public final <R> Task<R> continueWith(final Executor executor, final Continuation<Object, R> continuation) {
        final ConfigResult next = new ConfigResult();
        addOnCompleteListener(executor, task -> {
            try {
                next.setResult(continuation.then(task));
            } catch (RuntimeExecutionException e) {
                next.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return (Task<R>) (Task<?>) next;
    }

    @Override
    public final <R> Task<R> continueWithTask(Continuation<Object, Task<R>> continuation) {
        return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    /** The next task completes as the task the continuation hands back does. */
    @Override
    @SuppressWarnings("unchecked")
    public final <R> Task<R> continueWithTask(final Executor executor, final Continuation<Object, Task<R>> continuation) {
        final ConfigResult next = new ConfigResult();
        addOnCompleteListener(executor, task -> {
            Task<R> inner;
            try {
                inner = continuation.then(task);
            } catch (RuntimeExecutionException e) {
                next.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (inner == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            inner.addOnCompleteListener(ExecutorHolder.direct, done -> {
                if (done.isCanceled()) {
                    next.trySetCanceled();
                } else if (done.isSuccessful()) {
                    next.trySetResult(done.getResult());
                } else {
                    next.trySetException(done.getException());
                }
            });
        });
        return (Task<R>) (Task<?>) next;
    }
}
