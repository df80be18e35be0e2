/*
 * Shows the dialog for a clicked preference through the parent fragment manager, allowing at most
 * one at a time. When a theme flag is set, text, list and multi-select preferences get this code's
 * own dialog fragments; in other cases AppFlags.createFragment picks the fragment. If no fragment
 * results, the base class handles the preference. The chosen fragment receives the preference key
 * and this fragment as its target before being shown.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;

import java.util.LinkedHashMap;

public abstract class PreferenceDialogHandler extends PreferenceFragmentBase {
    public static final LinkedHashMap dialogRegistry = new LinkedHashMap<>();

    @Override
    public final void onDisplayPreferenceDialog(DialogPreference preference) {
        // Walks up the parent chain without consulting any of the parents.
        for (Fragment parent = this; parent != null; parent = parent.mParentFragment) {}
        FragmentManager parentFragmentManager = getParentFragmentManager();
        // A fragment already registered under the dialog tag means a dialog is open, so a second
        // click does nothing.
        if (parentFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") == null) {
            Context context = requireContext();
            int[] arrayOfInt = DividerFlags.VALUES;
            Fragment dialogFragment;
            // The attribute lookup defaults to false, so a theme without it routes every
            // preference through AppFlags.createFragment.
            if (ThemeUtils.resolveThemeBoolean(context.getTheme(), 2130969381, false)) {
                if (preference instanceof EditTextPreference) {
                    dialogFragment = new EditTextPreferenceDialog();
                } else if (preference instanceof ListPreference) {
                    dialogFragment = new ListPreferenceDialogFragment();
                } else if (preference instanceof MultiSelectListPreference) {
                    dialogFragment = new MultiSelectDialogFragment();
                } else {
                    dialogFragment = AppFlags.createFragment(preference);
                }
            } else {
                dialogFragment = AppFlags.createFragment(preference);
            }
            // Null means no fragment is known for this preference type, so the base implementation
            // decides what to show.
            if (dialogFragment == null) {
                super.onDisplayPreferenceDialog(preference);
                return;
            }
            String key = preference.mKey;
            try {
                Bundle bundle = new Bundle();
                // The dialog gets only the key, so it has to look the preference up again through
                // its target fragment.
                bundle.putString("key", key);
                dialogFragment.setArguments(bundle);
                dialogFragment.setTargetFragment(0, this);
                FragmentManager parentFragmentManager2 = getParentFragmentManager();
                // Fragments implementing DialogCallback show themselves; any other fragment is
                // added through a queued op under the same tag, so the check above still finds it.
                if (dialogFragment instanceof DialogCallback) {
                    DialogCallback dialogCallback = (DialogCallback) dialogFragment;
                    dialogCallback.show(parentFragmentManager2, "androidx.preference.PreferenceFragment.DIALOG");
                    return;
                }
                FragmentOpQueue fragmentTransaction = new FragmentOpQueue(parentFragmentManager2);
                fragmentTransaction.addOp(0, dialogFragment, "androidx.preference.PreferenceFragment.DIALOG", 1);
                fragmentTransaction.commit();
            } catch (Exception exception) {
            }
        }
    }
}
