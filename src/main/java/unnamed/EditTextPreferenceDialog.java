/*
 * Builds the dialog for an EditTextPreference. It inflates a layout, fills or hides its message
 * view from a string on the preference, and finds the EditText. It then returns a dialog whose
 * positive button gets a DialogButtonListener holding that EditText and this fragment.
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

public final class EditTextPreferenceDialog extends Updater {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText editText;
        Context context = requireContext();
        DialogPreference editTextPreference = (EditTextPreference) getPreference();
        View dialogContent = LayoutInflater.from(context).inflate(2131493735, null, false);
        View message = dialogContent.findViewById(16908299);
        // The message view is optional in the layout; when it is absent, the string is not read.
        if (message != null) {
            String dialogMessage = editTextPreference.豅;
            int vis;
            if (!TextUtils.isEmpty(dialogMessage)) {
                if (message instanceof TextView) {
                    ((TextView) message).setText(dialogMessage);
                }
                vis = 0;
            } else {
                vis = 8;
            }
            // The visibility is 0 (visible) for a non-empty string and 8 (gone) for a null or
            // empty one, and setVisibility is called only when that differs from the current
            // value.
            if (message.getVisibility() != vis) {
                message.setVisibility(vis);
            }
        }
        // The inflated root may itself be the EditText; otherwise the EditText is looked up by id
        // inside the content.
        if (dialogContent instanceof EditText) {
            editText = (EditText) dialogContent;
        } else {
            editText = (EditText) dialogContent.findViewById(16908291);
        }
        // The title is read from the preference again, and the negative button is given a null
        // listener.
        return DialogBuilder.builderFor2(context).setTitle(getPreference().گ).setView(dialogContent)
                .setPositiveButton(17039370, new DialogButtonListener(0, editText, this))
                .setNegativeButton(17039360, null).create();
    }
}
