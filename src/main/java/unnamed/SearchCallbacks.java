package unnamed;

/**
 * A window's search box hooks besides its text (TypedWrapper's search kinds): start when the search
 * opens, stop when it closes; isReady tells whether the search box is there.
 */
public interface SearchCallbacks extends ReadyCheck {
    void start();

    void stop();
}
