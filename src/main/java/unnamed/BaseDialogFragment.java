package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.base.gab.frg.blBaseGgDontAskAgainDlgFrg;

public abstract class BaseDialogFragment extends DialogFragmentBase implements DialogInterface.OnShowListener {
    public boolean dismissed = false;
    /** The default button a subclass names (AutoAccessDialogFragment's DEFAULT_BUTTON, 0). */
    public int オ;

    /**
     * Shows dialog under tag in fm while the window of host (a FragmentActivity, or a Fragment's
     * window) is active; null when it is not, or when showing fails.
     */
    public static BaseDialogFragment showSafely(Object host, BaseDialogFragment dialog, String tag,
                                                androidx.fragment.app.FragmentManager fm) {
        androidx.fragment.app.FragmentActivity activity = null;
        if (host instanceof androidx.fragment.app.FragmentActivity) {
            activity = (androidx.fragment.app.FragmentActivity) host;
        } else if (host instanceof androidx.fragment.app.Fragment) {
            activity = ((androidx.fragment.app.Fragment) host).getActivity();
        }
        if (activity == null || !ActivityChecks.isActive(activity)) {
            return null;
        }
        dialog.show(fm, tag);
        return dialog.showFailed ? null : dialog;
    }

    private boolean showFailed;

    @Override
    public final void onShow(DialogInterface dialog) {
    }

    @Override
    public final void show(androidx.fragment.app.FragmentManager manager,
                           String tag) {
        showFailed = false;
        try {
            // Any exception from show is swallowed; showFailed records it for showSafely.
            super.show(manager, tag);
        } catch (Exception e) {
            showFailed = true;
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            super.onDestroyView();
        } catch (Exception ignore) {
        }
        // The flag makes onDialogDismissed run at most once, and only if the dialog is still
        // showing when the view is torn down.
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

    /**
     * Sets msg as the message of the dialog that builder builds, with the "don't ask again" box
     * under it; the box's state is kept under tag (DialogState.isFlagOn(tag)).
     */
    public final void showDialogMessage(Context ctx, String tag, AlertDialog.Builder builder, CharSequence msg,
                                        Bundle savedInstanceState) {
        builder.setMessage(msg);
        blBaseGgDontAskAgainDlgFrg.setupDontAskAgain(requireActivity(), tag, builder, savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // DialogFragment's own onCreate runs (the fragment manager requires it), then initialized is set.
        try {
            super.onCreate(savedInstanceState);
            initialized = true;
        } catch (Throwable ignore) {
        }
    }
}
