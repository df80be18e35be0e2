package unnamed;

/** Size helpers. */
public final class ListenerUtils {

    private ListenerUtils() {
    }

    /**
     * Rounds a storage size up to the size it is sold as: the next 1, 2, 4 ... 512 of a power of
     * the unit's base (so 60 GB of 64 GB flash in SI units gives 64000000000).
     */
    public static long toUnits(long bytes, SizeUnits units) {
        long value = 1;
        long power = 1;
        while (value * power < bytes) {
            value <<= 1;
            if (value > 512) {
                value = 1;
                power *= units.base;
            }
        }
        return value * power;
    }

    /**
     * Takes the layout listener off the observer it was added to, or off the view's current
     * observer once that one is dead.
     */
    public static void removeListener(android.view.View view, android.view.ViewTreeObserver observer,
            android.view.ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (observer == null || !observer.isAlive()) {
            observer = view.getViewTreeObserver();
        }
        if (observer != null && observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }
}
