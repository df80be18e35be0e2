package unnamed;

/**
 * A window that runs the auto-access flow: it hears AccessibilityRequestFragment's answers under
 * its own names. The service turned on grants the permission, the request declined denies it, and
 * the request dialog cancelled leaves the flow ready to go on as it stands.
 */
public interface AutoAccessCallbacks extends AccessibilityResultListener {
    void onAutoAccessReady();

    void onPermissionGranted();

    void onPermissionDenied();

    @Override
    default void onAccessibilityEnabled() {
        onPermissionGranted();
    }

    @Override
    default void onAccessibilityDenied() {
        onPermissionDenied();
    }

    @Override
    default void onAccessibilityCancelled() {
        onAutoAccessReady();
    }
}
