package unnamed;

/**
 * The listener an accessibility request falls back on when neither its target fragment nor its
 * window listens: it does nothing.
 */
public final class NoOpAccessibilityResultListener implements AccessibilityResultListener {
    public static NoOpAccessibilityResultListener instance;

    @Override
    public void onAccessibilityEnabled() {
    }

    @Override
    public void onAccessibilityDenied() {
    }

    @Override
    public void onAccessibilityCancelled() {
    }
}
