/*
 * Wraps DialogFragment lifecycle calls so exceptions from the superclass are swallowed, and gives
 * subclasses a single onDialogDismissed hook run at view teardown.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class BaseDialogFragment extends DialogFragmentBase implements DialogInterface.OnShowListener {
    public boolean dismissed = false;

    @Override
    public final void onShow(DialogInterface dialog) {
    }

    @Override
    public final void show(androidx.fragment.app.FragmentManager manager,
                           String tag) {
        // If super.show throws, the exception is dropped and nothing is shown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            super.onDestroyView();
        } catch (Exception ignore) {
        }
        // Setting dismissed first means later teardowns skip the hook; it fires only while the
        // dialog is still showing.
        if (!dismissed) {
            dismissed = true;
            Dialog dialog = this.dialog;
            if ((dialog != null) && dialog.isShowing()) {
                onDialogDismissed();
            }
        }
    }

    public void onDialogDismissed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // DialogFragment's own onCreate runs (the fragment manager requires it), then initialized is set.
        try {
            super.onCreate(savedInstanceState);
            // Reached only when super.onCreate returns normally, so a thrown error leaves
            // initialized untouched.
            initialized = true;
        } catch (Throwable ignore) {
        }
    }
}
