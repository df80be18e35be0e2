package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment base of BaseDialogFragment: keeps the arguments, the cancelable flag and the
 * shown dialog in fields that the subclasses read, and tells them when the dialog is showing.
 */
public abstract class DialogFragmentBase extends DialogFragment {
    /** The arguments, as set by setArguments. */
    public Bundle arguments;
    /** Whether the dialog can be cancelled, as set by setCancelable. */
    public boolean cancelable = true;
    /** The dialog that onCreateDialog made, kept after the fragment lets go of it. */
    public Dialog dialog;
    /** The dialog's positive button, once it is started (null before, or for other dialogs). */
    public Button positiveButton;
    /** Set by subclasses whose onCreate replaces this one. */
    public boolean initialized;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        dialog = getDialog();
        return inflater;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog instanceof AlertDialog) {
            positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        }
        if (dialog != null && dialog.isShowing()) {
            onDialogReady();
        }
    }

    /** Called once the dialog is showing. */
    public void onDialogReady() {
    }
}
