package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * A future that completes as its input does, except that a failure of the given type is handed to the fallback,
 * whose result completes this future instead.
 */
public abstract class AbstractTransform extends TransformFutureBase {
    public Class exceptionType;

    public AbstractTransform(ListenableFuture future, Class inputType, Object transform) {
        super(future, transform);
        inputType.getClass();
        this.exceptionType = inputType;
    }

    public abstract Object apply(Object func, Throwable input) throws Exception;

    @Override
    public final Object doTransform(Object function, Object failure) throws Exception {
        return apply(function, (Throwable) failure);
    }

    @Override
    public final void run() {
        ListenableFuture in = this.input;
        Object fallback = this.function;
        Class type = this.exceptionType;
        if (isCancelled() || in == null || fallback == null || type == null) {
            return;
        }
        this.input = null;
        this.function = null;
        this.exceptionType = null;
        Object value = null;
        Throwable failure = null;
        try {
            value = Futures.getDone(in);
        } catch (ExecutionException e) {
            failure = e.getCause();
            if (failure == null) {
                failure = new NullPointerException("Future type " + in.getClass() + " threw " + e.getClass() + " without a cause");
            }
        } catch (Throwable t) {
            failure = t;
        }
        if (failure == null || !type.isInstance(failure)) {
            // Not a failure to catch: this future completes as the input did.
            setFuture(in);
            return;
        }
        Object result;
        try {
            result = doTransform(fallback, failure);
        } catch (Throwable t) {
            setException(t);
            return;
        }
        setResult(result);
    }
}
