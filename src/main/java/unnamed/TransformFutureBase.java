package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * A future that runs when its input completes and hands the input's value to a function; a failed or cancelled
 * input fails or cancels this future the same way. Subclasses say how the function is applied and how its result
 * completes this future.
 */
public abstract class TransformFutureBase extends AbstractFuture implements Runnable {
    /** Read only to load the class (a load marker held nowhere in the tree: 0). */
    public static final int MARKER = 0;

    public ListenableFuture input;
    public Object function;

    public TransformFutureBase(ListenableFuture input, Object function) {
        input.getClass();
        function.getClass();
        this.input = input;
        this.function = function;
    }

    public abstract Object doTransform(Object function, Object value) throws Exception;

    public abstract void setResult(Object result);

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }

    @Override
    public void run() {
        ListenableFuture in = this.input;
        Object fn = this.function;
        if (isCancelled() || in == null || fn == null) {
            return;
        }
        this.input = null;
        this.function = null;
        if (in.isCancelled()) {
            setFuture(in);
            return;
        }
        Object value;
        try {
            value = Futures.getDone(in);
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (Throwable t) {
            setException(t);
            return;
        }
        Object result;
        try {
            result = doTransform(fn, value);
        } catch (Throwable t) {
            setException(t);
            return;
        }
        setResult(result);
    }

    @Override
    public String pendingToString() {
        ListenableFuture in = this.input;
        Object fn = this.function;
        if (in == null || fn == null) {
            return super.pendingToString();
        }
        return "inputFuture=[" + in + "], function=[" + fn + "]";
    }
}
