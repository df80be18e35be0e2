/*
 * Dialog fragment for choosing a mode with a radio group, plus an optional don't-ask-again
 * checkbox. showDialogFragment stores its values as arguments "sf", "md", "dt" and "daa" and shows
 * the dialog unless one with the same tag is already attached. onCreateDialog reads back all of
 * them but "dt", picks the title from sortField and inflates the layout. onDialogReady then checks
 * the radio button for the stored mode and shows either the checkbox or the ask-every-time button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ModeSettingsDialog extends BaseDialogFragment {
    /**
     * Property descriptors for the radio group (0), the ask-every-time button (1) and the checkbox
     * (2); each getValue call below passes the matching index, so the order must not change.
     */
    public static final MarkerInterface[] viewBindings = {new ReflectedProperty(ModeSettingsDialog.class, "m_rgModeGroup", "getM_rgModeGroup()Landroid/widget/RadioGroup;"), new ReflectedProperty(ModeSettingsDialog.class, "m_rbAskEveryTime", "getM_rbAskEveryTime()Landroid/widget/RadioButton;"), new ReflectedProperty(ModeSettingsDialog.class, "m_cbDontAskAgain", "getM_cbDontAskAgain()Landroid/widget/CheckBox;")};
    public static final CompatUtils flagKey = new CompatUtils(5);
    public static final String tag = ModeSettingsDialog.class.getName();
    public final ViewDelegate modeGroup;
    public final ViewDelegate askEveryTimeButton;
    public final ViewDelegate dontAskAgainBox;
    public int sortField;
    public int modeType;
    public boolean dontAskAgain;

    /**
     * Shows the dialog with its arguments (moved here from AppDbJobScheduler's companion, which
     * merged it with unrelated helpers; the dialog's launcher belongs to the dialog).
     */
    public static boolean showDialogFragment(FragmentActivity activity, int defaultErrResId, int defaultSza,
            String defaultDt, boolean defaultCa) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // An existing dialog with this tag counts as success; no second dialog is created or
        // shown.
        Fragment existing = fm.findFragmentByTag(tag);
        if (existing != null) {
            return true;
        }
        ModeSettingsDialog dialog = new ModeSettingsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("sf", defaultErrResId);
        bundle.putInt("md", defaultSza);
        bundle.putString("dt", defaultDt);
        bundle.putBoolean("daa", defaultCa);
        dialog.setArguments(bundle);
        return DialogHelper.showDialog(activity, dialog, fm, tag);
    }

    public ModeSettingsDialog() {
        this.modeGroup = UtilityHelpers.createTypedModifier(this, 2131297516);
        this.askEveryTimeButton = UtilityHelpers.createTypedModifier(this, 2131297514);
        this.dontAskAgainBox = UtilityHelpers.createTypedModifier(this, 2131296672);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context requireContext = requireContext();
        BaseBundle bundle2 = this.arguments;
        if (bundle2 != null) {
            // The defaults apply only to missing keys; with no arguments at all the fields keep
            // their Java defaults of 0 and false.
            this.sortField = bundle2.getInt("sf", 0);
            this.modeType = bundle2.getInt("md", 0);
            this.dontAskAgain = bundle2.getBoolean("daa", false);
        }
        View inflate = LayoutInflater.from(requireContext).inflate(2131492956, null, false);
        // sortField 0 picks one title and any other value the other; OK is handled by
        // DialogButtonListener, and cancel has no listener.
        return DialogBuilders.create(requireContext).setTitle(this.sortField == 0 ? 2131886260 : 2131886895).setView(inflate).setPositiveButton(android.R.string.ok, new DialogButtonListener(0, this)).setNegativeButton(android.R.string.cancel, null).build();
    }

    @Override
    public final void onDialogReady() {
        // Mode to button: mode 1 checks id 2131297517; mode 2 without dontAskAgain checks the
        // ask-every-time id 2131297514; mode 0, other values, and mode 2 with dontAskAgain check
        // i. E.g. modeType 2 with dontAskAgain false checks ask-every-time. The change listener is
        // attached after this first check, so the check does not reach it. dontAskAgain shows the
        // checkbox and hides the ask-every-time button, or the reverse.
        int i = 2131297515;
        ((RadioGroup) this.modeGroup.getValue(this, viewBindings[0])).check(this.modeType == 0 ? i : this.modeType != 1 ? this.modeType != 2 ? i : !this.dontAskAgain ? 2131297514 : i : 2131297517);
        ((RadioGroup) this.modeGroup.getValue(this, viewBindings[0])).setOnCheckedChangeListener(new ModeCheckedListener(this));
        ((CheckBox) this.dontAskAgainBox.getValue(this, viewBindings[2])).setVisibility(this.dontAskAgain ? View.VISIBLE : View.GONE);
        ((RadioButton) this.askEveryTimeButton.getValue(this, viewBindings[1])).setVisibility(this.dontAskAgain ? View.GONE : View.VISIBLE);
    }
}
