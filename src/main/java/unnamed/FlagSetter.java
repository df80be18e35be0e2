/*
 * Runnable that sets the shared AtomicBoolean to true when run, whatever its mode. Any holder of
 * the same flag can then see that the task has run.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements Runnable {
    public final int mode;
    public final AtomicBoolean flag;

    public FlagSetter(AtomicBoolean atomicBoolean, int i) {
        this.mode = i;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AtomicBoolean atomicBoolean = this.flag;
        switch (i) {
            case 0:
            default:
                atomicBoolean.set(true);
                return;
        }
    }
}
