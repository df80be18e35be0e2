/*
 * Creates a progress dialog fragment whose title and message are kept in its argument bundle, so
 * they come back when the fragment is recreated; onCreateDialog reads them into the dialog that
 * the base class builds.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.base.gab.frg.blGgProgressDlgFrg;

/**
 * The progress dialog with an optional title and message (DialogHelper.showProgress).
 */
public final class ProgressDialogFragment extends blGgProgressDlgFrg {
    /**
     * Both keys come from the class name. newInstance writes them and onCreateDialog reads them,
     * so the two places must use the same keys.
     */
    private static final String KEY_TITLE = ProgressDialogFragment.class.getName() + ".t";
    private static final String KEY_MSG = ProgressDialogFragment.class.getName() + ".m";

    public static ProgressDialogFragment newInstance(String title, String msg) {
        ProgressDialogFragment frg = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MSG, msg);
        frg.setArguments(args);
        return frg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes the base class returns an AlertDialog; any other dialog type throws
        // ClassCastException here.
        AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
        Bundle args = requireArguments();
        dialog.setTitle(args.getString(KEY_TITLE));
        dialog.setMessage(args.getString(KEY_MSG));
        return dialog;
    }
}
