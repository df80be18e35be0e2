package unnamed;

/**
 * Whether the background batch task last started has finished (set from its start/finish
 * broadcasts).
 */
public final class BatchTaskState {
    public static volatile boolean finished = true;

    private BatchTaskState() {
    }
}
