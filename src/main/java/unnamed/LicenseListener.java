package unnamed;

/**
 * A window or fragment that hears the answers of the tagged dialogs it opens (DialogFragmentHelper,
 * its own confirm dialogs). Each call carries the dialog's tag; a listener overrides the calls it
 * cares about, the others do nothing.
 */
public interface LicenseListener {
    /**
     * The positive button. A listener that answers it as onCancelOrderConfirmed (LicWnd) hears it
     * there.
     */
    default void onEnableConfirmed(String tag) {
        onCancelOrderConfirmed(tag);
    }

    /** The positive button, under the name LicWnd answers it with. */
    default void onCancelOrderConfirmed(String tag) {
    }

    /** The negative button. */
    default void onDenied(String tag) {
    }

    /** The dialog was cancelled (back key or touch outside). */
    default void onDialogCancelled(String tag) {
    }

    /** The dialog went away. */
    default void onDialogDismissed(String tag) {
    }
}
