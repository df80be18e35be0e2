/*
 * One-shot task result with success and failure listeners. The constructor runs the callable
 * either on the calling thread or on a shared cached thread pool. setResult accepts one outcome
 * and posts a runnable to the main-looper Handler. Listeners added after an outcome arrives get it
 * directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskResult {

    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public final LinkedHashSet successListeners;
    public final LinkedHashSet failureListeners;
    public final Handler handler;
    /**
     * Volatile, so an outcome set on a pool thread is seen by the main thread.
     */
    public volatile TaskOutcome result;

    public TaskResult(Callable callable, boolean flag) {
        super();
        successListeners = new LinkedHashSet(1);
        failureListeners = new LinkedHashSet(1);
        handler = new Handler(Looper.getMainLooper());
        result = null;
        // With flag true the callable runs here. Its return value, or any Throwable it throws
        // wrapped in a TaskOutcome, becomes the result.
        if(flag) {
            try
            {
                setResult((TaskOutcome)callable.call());
                return;
            } catch (Throwable obj) {
                setResult(new TaskOutcome(obj));
            }
            return;
        } else {
            executor.execute(new CallableTaskRunnable(this, callable, 0));
            return;
        }
    }

    public final void setResult(TaskOutcome outcome) {
        // Only the first outcome is kept; a second call goes to TaskErrors.fail.
        if(result == null) {
            result = outcome;
            handler.post(new IndexedRunnable(14, this));
            return;
        } else {
            TaskErrors.fail("A task may only be set once.");
        }
    }

    /** Runs on the main thread once the result is set: each listener of its outcome gets it. */
    public final synchronized void notifyListeners() {
        TaskOutcome r = result;
        if (r == null) {
            return;
        }
        // A non-null value takes priority, so only success listeners run then; an outcome with
        // neither value nor exception notifies nobody. Iterating over copies lets a listener
        // register another listener without a ConcurrentModificationException.
        if (r.value != null) {
            for (Object listener : new java.util.ArrayList(successListeners)) {
                ((ResultListener) listener).onResult(r.value);
            }
        } else if (r.exception != null) {
            for (Object listener : new java.util.ArrayList(failureListeners)) {
                ((ResultListener) listener).onResult(r.exception);
            }
        }
    }

    public final synchronized void addOnSuccessListener(ResultListener listener) {
        // A value already present is delivered at once on the caller's thread. Otherwise the
        // listener waits in a LinkedHashSet, which drops duplicates and keeps registration order.
        if(result != null && result.value != null)
            listener.onResult(result.value);
        else
            successListeners.add(listener);
        return;
    }

    public final synchronized void addOnFailureListener(ResultListener listener) {
        if(result != null && result.exception != null)
            listener.onResult(result.exception);
        else
            failureListeners.add(listener);
        return;
    }
}
