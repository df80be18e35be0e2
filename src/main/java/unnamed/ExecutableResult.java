package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** A future computed by running it: run() runs its body, which completes it. */
public final class ExecutableResult extends AbstractFuture<Object> implements Runnable {
    public volatile Runnable body;

    @Override
    public void run() {
        Runnable current = this.body;
        if (current != null) {
            current.run();
        }
        this.body = null;
    }

    @Override
    protected void afterDone() {
        this.body = null;
    }

    boolean complete(Object value) {
        return set(value);
    }

    boolean fail(Throwable failure) {
        return setException(failure);
    }
}
