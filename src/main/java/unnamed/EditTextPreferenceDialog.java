/*
 * Builds the Material alert dialog for an EditTextPreference. It inflates a layout, then fills in
 * or hides its message view using the preference's dialog message, and finds the EditText. The
 * EditText and this fragment go to a DialogButtonListener on the positive button. The negative
 * button has no listener, and onDialogClosed does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class EditTextPreferenceDialog extends PreferenceDialogFragmentCompat {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText editText;
        Context context = requireContext();
        // Casting to EditTextPreference makes any other preference type fail here with a
        // ClassCastException; only getDialogMessage is read through this reference.
        DialogPreference editTextPreference = (EditTextPreference) getPreference();
        View dialogContent = LayoutInflater.from(context).inflate(2131493735, null, false);
        View message = dialogContent.findViewById(16908299);
        // The layout may have no message view; in that case the whole message step is skipped.
        if (message != null) {
            CharSequence dialogMessage = editTextPreference.getDialogMessage();
            int vis;
            // A null or empty message gets the second visibility value and its text is left
            // untouched; non-TextView message views only have their visibility changed.
            if (!TextUtils.isEmpty(dialogMessage)) {
                if (message instanceof TextView) {
                    ((TextView) message).setText(dialogMessage);
                }
                vis = 0;
            } else {
                vis = 8;
            }
            // setVisibility is called only when the chosen value differs from the current one.
            if (message.getVisibility() != vis) {
                message.setVisibility(vis);
            }
        }
        // The inflated root may itself be the EditText; otherwise it is found by id, and if the
        // layout has neither, null is handed to the listener unchanged.
        if (dialogContent instanceof EditText) {
            editText = (EditText) dialogContent;
        } else {
            editText = (EditText) dialogContent.findViewById(16908291);
        }
        return new MaterialAlertDialogBuilder(context).setTitle(getPreference().getDialogTitle()).setView(dialogContent)
                .setPositiveButton(17039370, new DialogButtonListener(0, editText, this))
                .setNegativeButton(17039360, null).create();
    }

    /** The dialog's buttons carry their own listeners (the positive one stores the text), so closing has nothing left to do. */
    @Override
    public void onDialogClosed(boolean positiveResult) {
    }
}
