package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;

/** Completes with the list of the futures' values once all succeed, or fails as the first of them fails. */
public final class AllOfFuture extends AbstractFuture {
    public AllOfFuture(ImmutableCollectionBase futures) {
        setFuture(Futures.allAsList(futures));
    }
}
