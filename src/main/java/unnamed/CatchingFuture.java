package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

/** Catches a failure of the given type and completes with the fallback function's value for it. */
public final class CatchingFuture extends AbstractTransform {
    public CatchingFuture(ListenableFuture future, Class exceptionType, Function fallback) {
        super(future, exceptionType, fallback);
    }

    @Override
    public Object apply(Object func, Throwable input) {
        return ((Function) func).apply(input);
    }

    @Override
    public void setResult(Object result) {
        set(result);
    }
}
