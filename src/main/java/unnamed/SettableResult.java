package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** A result completed from outside: set, setException, or setFuture (completes as another result does). */
public final class SettableResult extends PendingResult {

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }

    /** Completes this as other completes; cancelling this does not cancel other. */
    public void setFuture(final PendingResult other) {
        other.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    set(other.get());
                } catch (ExecutionException e) {
                    setException(e.getCause());
                } catch (CancellationException e) {
                    cancel(false);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    setException(e);
                }
            }
        }, ImmediateExecutor.INSTANCE);
    }
}
