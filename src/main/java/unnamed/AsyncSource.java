package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A source that loads its value asynchronously for the given argument (DialogBuilderHolder's async-call kind). */
public interface AsyncSource {
    ListenableFuture load(int argument);
}
