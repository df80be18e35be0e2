package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

/** Completes with the function's value for the input's value (FutureUtils.transformAsync). */
public final class AsyncTransformFuture extends TransformFutureBase {
    public AsyncTransformFuture(ListenableFuture input, Function function) {
        super(input, function);
    }

    @Override
    public Object doTransform(Object function, Object value) {
        return ((Function) function).apply(value);
    }

    @Override
    public void setResult(Object result) {
        set(result);
    }
}
