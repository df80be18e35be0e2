package unnamed;

/**
 * Told how an accessibility request (AccessibilityRequestFragment) ended: the service was turned
 * on, the user said no, or the question was cancelled.
 */
public interface AccessibilityResultListener {
    void onAccessibilityEnabled();

    void onAccessibilityDenied();

    void onAccessibilityCancelled();
}
