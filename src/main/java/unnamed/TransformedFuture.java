package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** Completes as the future that the function returns for the input's value does (FutureUtils.transform). */
public final class TransformedFuture extends TransformFutureBase {
    public TransformedFuture(ListenableFuture input, AsyncFunction function) {
        super(input, function);
    }

    @Override
    public Object doTransform(Object function, Object value) throws Exception {
        ListenableFuture output = ((AsyncFunction) function).apply(value);
        com.google.common.base.Preconditions.checkNotNull(output, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", function);
        return output;
    }

    @Override
    public void setResult(Object result) {
        setFuture((ListenableFuture) result);
    }
}
