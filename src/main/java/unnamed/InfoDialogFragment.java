/*
 * Builds a one-button alert dialog from a title and a message kept in the fragment's arguments
 * bundle. show stores both there and adds the fragment under TAG. onCreateDialog reads them back
 * when the dialog is made, so they outlive a recreation of the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog that shows a message, with an optional title, and an OK button.
 */
public class InfoDialogFragment extends DialogFragment {
    public static final String TAG = "InfoDialogFragment";
    static final String ARG_TITLE = "title";
    static final String ARG_MESSAGE = "message";

    /**
     * The empty public constructor lets the fragment manager recreate the fragment; the data
     * travels through the arguments instead.
     */
    public InfoDialogFragment() {
    }

    /**
     * Shows the message on the activity; allowed after the state was saved, as the dialog only
     * informs.
     */
    public static void show(FragmentActivity activity, CharSequence title, CharSequence message) {
        final InfoDialogFragment fragment = new InfoDialogFragment();
        final Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, title);
        args.putCharSequence(ARG_MESSAGE, message);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static void showMessage(FragmentActivity activity, CharSequence title, CharSequence message) {
        show(activity, title, message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final CharSequence title = args.getCharSequence(ARG_TITLE);
        // With no title set, the dialog shows only the message and the button.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(args.getCharSequence(ARG_MESSAGE));
        // With a null listener, the button only dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
