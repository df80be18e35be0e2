/*
 * Replaces the preference library's default dialog handling with dialog fragments chosen by
 * preference type, when a theme check allows it. A shared fragment tag ensures that only one
 * preference dialog is open at a time. Each dialog receives the preference key as an argument and
 * this fragment as its target. When no dialog fragment is produced, the library's own handling
 * runs instead.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.ListPreferenceDialogFragmentCompat;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;

public abstract class PreferenceDialogHandler extends PreferenceFragmentCompat {
    /**
     * Static, so one map is shared by every instance of every subclass and outlives them. It is
     * raw-typed, so its keys and values are unchecked.
     */
    public static final LinkedHashMap dialogRegistry = new LinkedHashMap<>();

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        // Walks up the parent chain without consulting any of the parents.
        for (Fragment parent = this; parent != null; parent = parent.getParentFragment()) {}
        FragmentManager parentFragmentManager = getParentFragmentManager();
        // If a dialog with this tag is already attached, for example after a quick second tap, the
        // request is ignored.
        if (parentFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") == null) {
            Context context = requireContext();
            // An unused read; DividerFlags is held nowhere
            // int[] arrayOfInt = DividerFlags.VALUES;
            Fragment dialogFragment;
            // Type-specific dialogs are used only when this theme check returns true. Otherwise
            // every preference goes to AppFlags.createFragment, and the cast throws if the
            // preference is not a DialogPreference.
            if (ThemeUtils.resolveThemeBoolean(context.getTheme(), 2130969381, false)) {
                if (preference instanceof EditTextPreference) {
                    dialogFragment = new EditTextPreferenceDialog();
                } else if (preference instanceof ListPreference) {
                    dialogFragment = new ListPreferenceDialogFragmentCompat(); // the list dialog (ListPreferenceDialogFragment) is the library's
                } else if (preference instanceof MultiSelectListPreference) {
                    dialogFragment = new MultiSelectDialogFragment();
                } else {
                    dialogFragment = AppFlags.createFragment((DialogPreference) preference);
                }
            } else {
                dialogFragment = AppFlags.createFragment((DialogPreference) preference);
            }
            // A null result defers to the superclass.
            if (dialogFragment == null) {
                super.onDisplayPreferenceDialog(preference);
                return;
            }
            String key = preference.getKey();
            try {
                Bundle bundle = new Bundle();
                // The dialog uses this "key" argument, together with the target fragment, to find
                // its preference.
                bundle.putString("key", key);
                dialogFragment.setArguments(bundle);
                dialogFragment.setTargetFragment(this, 0);
                FragmentManager parentFragmentManager2 = getParentFragmentManager();
                // show() commits the dialog itself. Any other fragment is added without a view
                // under the same tag, so the check above still finds it.
                if (dialogFragment instanceof DialogFragment) {
                    DialogFragment dialogCallback = (DialogFragment) dialogFragment;
                    dialogCallback.show(parentFragmentManager2, "androidx.preference.PreferenceFragment.DIALOG");
                    return;
                }
                FragmentTransaction fragmentTransaction = parentFragmentManager2.beginTransaction();
                fragmentTransaction.add(dialogFragment, "androidx.preference.PreferenceFragment.DIALOG"); // op 1: add
                fragmentTransaction.commit();
            } catch (Exception exception) {
            }
        }
    }
}
