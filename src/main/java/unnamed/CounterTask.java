package unnamed;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The two conditions of the service's tap wait (FontRequestListener.pollUntil). Kind 0 (the
 * service): the service still has its worker. Kind 1 (the gesture result): the gesture has
 * reported.
 */
public final class CounterTask implements Callable<Boolean> {
    public final int kind;
    public final Object target;

    public CounterTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Boolean call() {
        if (kind == 0) {
            return ((AutoAccessSrvc) target).workerHandler != null;
        }
        return ((AtomicInteger) target).get() != 0;
    }
}
