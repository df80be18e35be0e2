package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that shows the layout named by its ARG_LAYOUT argument with OK and Cancel,
 * binds the view through onViewCreated and reports the close (true for OK) to onVisibilityChanged.
 * requirePreference is the host that asked for the dialog: the target fragment, else the activity.
 */
public abstract class BasePreferenceDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public static final String ARG_LAYOUT = "BasePreferenceDialog.layout";
    private boolean positive;

    public abstract void onVisibilityChanged(boolean isVisible);

    public void onViewCreated(View rootView) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(requireArguments().getInt(ARG_LAYOUT), null, false);
        onViewCreated(view);
        return new AlertDialog.Builder(requireContext()).setView(view)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, this).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        positive = which == DialogInterface.BUTTON_POSITIVE;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onVisibilityChanged(positive);
        positive = false;
    }

    public final Object requirePreference() {
        Object target = getTargetFragment();
        return target != null ? target : requireActivity();
    }
}
