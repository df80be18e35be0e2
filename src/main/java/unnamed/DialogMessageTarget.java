package unnamed;

/**
 * An alert dialog builder as BaseDialogFragment.showDialogMessage sees it: it is handed the message.
 */
public interface DialogMessageTarget {
    Object setMessage(CharSequence message);
}
