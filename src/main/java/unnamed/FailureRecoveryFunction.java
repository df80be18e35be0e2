/*
 * Binds a SessionHolder and a failure count when built. apply ignores its input and returns the
 * future from holder.recover with that stored count.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FailureRecoveryFunction implements FutureFunction {
    public final int failures;
    public final SessionHolder holder;

    public FailureRecoveryFunction(SessionHolder sessionHolder, int i) {
        this.holder = sessionHolder;
        this.failures = i;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return this.holder.recover(this.failures);
    }
}
