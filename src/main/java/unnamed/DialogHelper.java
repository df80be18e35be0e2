package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows dialog fragments.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Shows the dialog under the tag; false when the window is finishing or its state is already
     * saved, so nothing can be shown.
     */
    public static boolean showDialog(FragmentActivity activity, DialogFragment dialog, FragmentManager fm, String tag) {
        if (activity.isFinishing() || fm.isStateSaved()) {
            return false;
        }
        dialog.show(fm, tag);
        return true;
    }

    /**
     * Shows the message dialog with its title and message under the tag (the import windows'
     * notice when an import is done).
     */
    public static boolean showDialog(FragmentActivity activity, String title, String message, InfoDialogFragment dialog, String tag) {
        android.os.Bundle args = new android.os.Bundle();
        args.putCharSequence(InfoDialogFragment.ARG_TITLE, title);
        args.putCharSequence(InfoDialogFragment.ARG_MESSAGE, message);
        dialog.setArguments(args);
        return showDialog(activity, dialog, activity.getSupportFragmentManager(), tag);
    }

    /**
     * Shows a progress dialog that the user cannot cancel; null when it cannot be shown now.
     */
    public static Fragment showProgress(FragmentActivity activity, String title, String msg) {
        ProgressDialogFragment dialog = ProgressDialogFragment.newInstance(title, msg);
        dialog.setCancelable(false);
        return showDialog(activity, dialog, activity.getSupportFragmentManager(),
                ProgressDialogFragment.class.getName()) ? dialog : null;
    }
}
