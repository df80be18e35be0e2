package unnamed;

/**
 * Hears the dialogs and notices of a window go away. Every call has an empty default body, so a
 * listener overrides only the calls it cares about.
 */
public interface DismissListener {
    default void onDismissed() {
    }

    default void onCancelled() {
    }

    default void onNoticeShown() {
    }

    default void onNoticeDismissed(String id) {
    }

    default void onDialogDismissed() {
    }
}
