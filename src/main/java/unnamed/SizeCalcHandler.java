package unnamed;

/**
 * Receives the size calculation's status events while a calculation runs (see SizeCalculator);
 * it keeps the latest one.
 */
public final class SizeCalcHandler {
    public volatile StatusEvent lastEvent;

    public void onEventMainThread(StatusEvent event) {
        lastEvent = event;
    }
}
