package unnamed;

/**
 * The size calculation's event subscriber: created once, registered on the app's event bus when a
 * calculation starts (ViewUtils.updateStatus) and unregistered by reset() when it ends. The class
 * lock guards the creation.
 */
public final class SizeCalculator {
    public static SizeCalcHandler handler;

    private SizeCalculator() {
    }

    /** Takes the subscriber off the event bus; it stays created for the next start. */
    public static void reset() {
        SizeCalcHandler current;
        synchronized (SizeCalculator.class) {
            current = handler;
        }
        if (current != null) {
            AppEvents.BUS.unregister(current);
        }
    }
}
