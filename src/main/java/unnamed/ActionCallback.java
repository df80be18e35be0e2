package unnamed;

/**
 * A callback with one method and no arguments or result. Implementations act when execute is
 * called.
 */
public interface ActionCallback {

    /**
     * Executes the action.
     */
    void execute();
}
