package unnamed;

/**
 * The work a transition runs once it is ready (TransitionImpl.runWhenReady).
 */
public interface ReadyRunnable extends Runnable {
}
