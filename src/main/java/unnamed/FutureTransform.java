/*
 * Recovers a failed future through an AsyncFunction: apply passes the Throwable to the function
 * and requires a non-null future back, and setResult installs that future as this transform's
 * result through setFuture.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class FutureTransform extends AbstractTransform {
    @Override
    public final void setResult(Object output) {
        setFuture((ListenableFuture) output);
    }

    @Override
    public final Object apply(Object func, Throwable input) throws Exception {
        AsyncFunction asyncFunction = (AsyncFunction) func;
        ListenableFuture apply = asyncFunction.apply(input);
        // A null return fails here, with the function named in the message, instead of reaching
        // setResult.
        MiscUtils.checkNonNullWithMessage(apply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction);
        return apply;
    }

    public FutureTransform(ListenableFuture future, Class inputType, Object transform) {
        super(future, inputType, transform);
    }
}
