package unnamed;

/**
 * A window with a guide run by its DeferredShowFragment (the main windows, the batch and
 * clear-cache windows). The fragment asks it for each step in turn.
 */
public interface AdHost {
    /**
     * Shows the tip of the guide's step. elegant: a tip the user has seen before is left out.
     * Returns 3 when a tip is shown (the guide goes on when it is closed), 2 when the step shows
     * nothing (the guide goes on at once) and 1 when the guide has no such step (it ends).
     */
    int showGuide(DeferredShowFragment controller, int step, boolean elegant);
}
