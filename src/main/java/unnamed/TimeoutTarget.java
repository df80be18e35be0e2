package unnamed;

/**
 * Told by a TimeoutWatchdog when its time has run out.
 */
public interface TimeoutTarget {
    void onTimeout();
}
