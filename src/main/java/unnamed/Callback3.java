/*
 * A callback with a completion signal and a state-change notification that carries an enabled
 * flag.
 */
package unnamed;

public interface Callback3 {
    void onComplete();

    void onStateChanged(boolean enabled);
}
