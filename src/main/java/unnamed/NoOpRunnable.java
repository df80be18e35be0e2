/*
 * Runnable whose run does nothing by default, so implementers override it only when needed.
 */
package unnamed;

public interface NoOpRunnable extends Runnable {

    default void run() {
    }
}
