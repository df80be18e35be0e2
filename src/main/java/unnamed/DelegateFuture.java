/*
 * set and setException are made public here but only pass to the base class. pendingToString
 * reaches the completer through the wrapper's weak reference to print its tag.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * The future behind a WeakFutureWrapper (concurrent-futures' AbstractResolvableFuture), completed
 * through the wrapper; while pending it prints its completer's tag.
 */
public final class DelegateFuture extends AbstractResolvableFuture<Object> {
    private final WeakFutureWrapper wrapper;

    public DelegateFuture(WeakFutureWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }

    @Override
    protected String pendingToString() {
        FutureCompleter completer = (FutureCompleter) wrapper.ownerRef.get();
        // The wrapper holds its completer only weakly, so it may already be collected; the text
        // then says so instead of showing a tag.
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
