package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * Completes the future it was made for; tag names the completing task. Once the future is
 * cancelled, tag and future are cleared and cancellationFuture is set.
 */
public final class FutureCompleter {
    public Object tag;
    public WeakFutureWrapper future;
    public ResolvableFuture<Void> cancellationFuture;
}
