package unnamed;

/**
 * A task that is posted to a handler as a Runnable. The handlers that know it call execute, which
 * runs it inline on the handler's thread.
 */
public abstract class Task2 implements Runnable {
    public void execute() {
        run();
    }
}
