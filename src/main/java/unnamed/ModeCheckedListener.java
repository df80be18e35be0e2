package unnamed;

import android.widget.RadioGroup;

/**
 * Told when ModeSettingsDialog's mode choice changes (the dialog is given as its base): the
 * dialog's mode follows the checked choice.
 */
public final class ModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final BaseDialogFragment dialog;

    public ModeCheckedListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    /** The clear-cache mode of a choice, as ModeSettingsDialog.onDialogReady checks them: 1 by hand, 2 ask every time, else 0. */
    public static int modeOf(int checkedId) {
        return checkedId == 2131297517 ? 1 : checkedId == 2131297514 ? 2 : 0;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ((ModeSettingsDialog) dialog).modeType = modeOf(checkedId);
    }
}
