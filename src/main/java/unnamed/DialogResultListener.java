package unnamed;

/**
 * A window that hears the answers of the tagged dialogs it shows. Each call carries the dialog's
 * tag; a listener overrides the calls it cares about, the others do nothing.
 */
public interface DialogResultListener {
    /** The positive button. */
    default void onDialogConfirmed(String tag) {
    }

    /** The neutral button. */
    default void onDialogNeutral(String tag) {
    }

    /**
     * A prompt that stood before going on was accepted. A listener that answers it as
     * onDialogResult (FreeAllCacheWnd) hears it there.
     */
    default void onDialogAccepted(String tag) {
        onDialogResult(tag);
    }

    /** The accepted prompt, under the name FreeAllCacheWnd answers it with. */
    default void onDialogResult(String tag) {
    }

    /** The dialog was cancelled. */
    default void onDialogCancel(String tag) {
    }

    /** The dialog went away. */
    default void onDialogDismissed(String tag) {
    }
}
