package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Completes as its delegate does, but cancelling it leaves the delegate running. */
public final class NonCancellableFuture extends AbstractFuture implements Runnable {
    public ListenableFuture delegate;

    @Override
    public void run() {
        ListenableFuture d = this.delegate;
        if (d != null) {
            setFuture(d);
        }
    }

    @Override
    public void afterDone() {
        this.delegate = null;
    }

    @Override
    public String pendingToString() {
        ListenableFuture d = this.delegate;
        return d != null ? "delegate=[" + d + "]" : null;
    }
}
