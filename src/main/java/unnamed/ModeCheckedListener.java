package unnamed;

import android.widget.RadioGroup;

/**
 * Told when ModeSettingsDialog's mode choice changes (the dialog is given as its base).
 */
public final class ModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final BaseDialogFragment dialog;

    public ModeCheckedListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Its body is held nowhere in the tree.
    }
}
