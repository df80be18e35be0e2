package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the thread that hands it over; kind tells the uses apart.
 */
public final class SimpleExecutor implements Executor {
    public final int kind;

    public SimpleExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
