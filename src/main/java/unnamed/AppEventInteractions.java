package unnamed;

/**
 * Holds the one ScanDoneEvent, made on the first scan's end.
 */
public final class AppEventInteractions {
    public static ScanDoneEvent instance;

    private AppEventInteractions() {
    }
}
