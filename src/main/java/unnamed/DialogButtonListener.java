package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.preference.EditTextPreference;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A button of a DialogFragmentHelper dialog (0 positive, 1 neutral, 2 negative): records the
 * answer under the dialog's tag and tells the listener, the target fragment before the window.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final DialogFragmentHelper dialog;
    public final int buttonId;
    /** EditTextPreferenceDialog's OK (kind 0): its text field and the dialog whose preference takes the text. */
    public final EditText editText;
    public final EditTextPreferenceDialog textDialog;
    /** The dialog of another kind (kind 0: ModeSettingsDialog). */
    public final Object owner;

    public DialogButtonListener(DialogFragmentHelper dialog, int buttonId) {
        this.dialog = dialog;
        this.buttonId = buttonId;
        this.editText = null;
        this.textDialog = null;
        this.owner = null;
    }

    /** A button of another dialog, by kind (0: ModeSettingsDialog's OK). */
    public DialogButtonListener(int kind, Object owner) {
        this.dialog = null;
        this.buttonId = kind;
        this.editText = null;
        this.textDialog = null;
        this.owner = owner;
    }

    public DialogButtonListener(int kind, EditText editText, EditTextPreferenceDialog textDialog) {
        this.dialog = null;
        this.buttonId = kind;
        this.editText = editText;
        this.textDialog = textDialog;
        this.owner = null;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (textDialog != null) {
            // The text is stored only when the preference's change listener accepts it.
            EditTextPreference preference = (EditTextPreference) textDialog.getPreference();
            String text = editText.getText().toString();
            if (preference.callChangeListener(text)) {
                preference.setText(text);
            }
            return;
        }
        if (owner instanceof ModeSettingsDialog) {
            // ModeSettingsDialog's OK hands the checked mode to its window. From the help button
            // (sortField 0) it is the new clear-cache mode, "ask every time" (2) the default; from
            // Clear it is the mode to clear with now, kept as the mode when the box is ticked.
            ModeSettingsDialog modeDialog = (ModeSettingsDialog) owner;
            if (!(modeDialog.getActivity() instanceof CacheModeListener)) {
                return;
            }
            CacheModeListener host = (CacheModeListener) modeDialog.getActivity();
            RadioGroup group = (RadioGroup) modeDialog.modeGroup.getValue(modeDialog, ModeSettingsDialog.viewBindings[0]);
            int mode = ModeCheckedListener.modeOf(group.getCheckedRadioButtonId());
            if (modeDialog.sortField != 0) {
                CheckBox dontAsk = (CheckBox) modeDialog.dontAskAgainBox.getValue(modeDialog, ModeSettingsDialog.viewBindings[2]);
                host.onCacheModeConfirm(mode, dontAsk.isChecked());
            } else if (mode == 2) {
                host.onCacheModeDefault();
            } else {
                host.onClearCacheModeChanged(mode);
            }
            return;
        }
        if (dialog == null) {
            return;
        }
        String tag = dialog.getTag();
        if (tag == null) {
            return;
        }
        DialogFragmentHelper.putPendingResult(dialog, tag, buttonId);
        LicenseListener listener = null;
        Fragment target = dialog.getTargetFragment();
        FragmentActivity activity = dialog.getActivity();
        if (target instanceof LicenseListener) {
            listener = (LicenseListener) target;
        } else if (activity instanceof LicenseListener) {
            listener = (LicenseListener) activity;
        }
        if (listener == null) {
            return;
        }
        if (buttonId == 0) {
            listener.onEnableConfirmed(tag);
        } else if (buttonId == 2) {
            listener.onDenied(tag);
        }
    }
}
