package unnamed;

/**
 * Asks the background batch tasker window to open the app info screen of the package in target.
 */
public final class BgBatchEvent {
    public final String target;

    public BgBatchEvent(String target) {
        this.target = target;
    }
}
